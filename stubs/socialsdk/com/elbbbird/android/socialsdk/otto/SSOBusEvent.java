/* Plain stand-in for ESSocialSDK (com.elbbbird.android.socialsdk): how a sign-in ended (0 token, 1 user, 2 failure, 3 cancelled). */
package com.elbbbird.android.socialsdk.otto;

import com.elbbbird.android.socialsdk.model.SocialToken;
import com.elbbbird.android.socialsdk.model.SocialUser;

public class SSOBusEvent {
    public static final int TYPE_FAILURE = 2;

    private final int type;
    private final Exception exception;

    public SSOBusEvent(int type, Exception exception) {
        this.type = type;
        this.exception = exception;
    }

    public int getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }

    /** Set on a sign-in that gave a token; the stand-in gives none. */
    public SocialToken getToken() {
        return null;
    }

    /** Set on a sign-in that gave a user; the stand-in gives none. */
    public SocialUser getUser() {
        return null;
    }
}
