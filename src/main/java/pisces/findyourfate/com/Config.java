/*
 * Constants for push messaging: a server address, a project id and three short message keys.
 */
package pisces.findyourfate.com;

/**
 * Interface fields are implicitly public, static and final, so callers read them directly.
 */
public interface Config {

	   // gcm server 

    static final String APP_SERVER_URL = "http://push.example/administrator/gcm-findyourfate.php?shareRegId=12";
    
    static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";
    static final String MESSAGE_KEY = "m";
    static final String MESSAGE_KEY1 = "l";
    static final String MESSAGE_KEY2 = "mtype";
}
