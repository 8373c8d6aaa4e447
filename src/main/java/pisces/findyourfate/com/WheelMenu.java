package pisces.findyourfate.com;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A wheel image that the user turns by dragging round its centre. When the finger lifts, the
 * wheel settles on the nearest of its equal divisions and reports that division's index.
 */
public class WheelMenu extends ImageView {

    public interface WheelChangeListener {
        void onSelectionChange(int selectedPosition);
    }

    private int divCount = 1;
    private float lastAngle;
    private WheelChangeListener wheelChangeListener;

    public WheelMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDivCount(int divCount) {
        this.divCount = divCount;
    }

    public void setWheelImage(int drawable) {
        setImageResource(drawable);
    }

    public void setWheelChangeListener(WheelChangeListener wheelChangeListener) {
        this.wheelChangeListener = wheelChangeListener;
    }

    /** The touch's angle round the centre, in degrees on the screen: the event comes unrotated. */
    private float angleOf(MotionEvent event) {
        return getRotation() + (float) Math.toDegrees(
                Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastAngle = angleOf(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float angle = angleOf(event);
                setRotation(getRotation() + angle - lastAngle);
                lastAngle = angle;
                return true;
            case MotionEvent.ACTION_UP:
                float division = 360f / divCount;
                int selected = Math.round((getRotation() % 360 + 360) % 360 / division) % divCount;
                setRotation(selected * division);
                if (wheelChangeListener != null) {
                    wheelChangeListener.onSelectionChange(selected);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
