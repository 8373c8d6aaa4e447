/*
 * Reads every R.anim field by reflection and asks the resources for the type and name behind its
 * id, expecting anim/ followed by the field name. Then it checks that an appcompat attribute id
 * still resolves to type attr.
 */
package pisces.findyourfate.com;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packed resources keep R.java's ids, with anim and attr exchanged back by the build. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void animsKeepTheirIdsAndLibraryAttrsStayAttrs() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Field anim : R.anim.class.getFields()) {
            // The fields are static, hence the null receiver.
            int id = anim.getInt(null);
            assertEquals("anim/" + anim.getName(),
                    resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
        }
        assertEquals("attr", resources.getResourceTypeName(androidx.appcompat.R.attr.actionBarSize));
    }
}
