/*
 * Names of the server preferences that SocketClient.fetchPreferences requests under the key
 * "names".
 */
package app.socket;

public class ConfigKeys {
    public static final String[] configKeys = new String[]{"oss_config", "cdn_host","newbie_greeting"};
}
