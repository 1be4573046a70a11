/* Plain stand-in for the JPush 3.x client (cn.jpush.android.api): hears whether an alias and tags were set (code 0). */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
