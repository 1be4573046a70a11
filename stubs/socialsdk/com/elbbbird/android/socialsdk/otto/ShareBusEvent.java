/* Plain stand-in for ESSocialSDK (com.elbbbird.android.socialsdk): how a share ended (0 done, 1 failure, 2 cancelled), on which platform. */
package com.elbbbird.android.socialsdk.otto;

public class ShareBusEvent {
    public static final int TYPE_FAILURE = 1;

    private final int type;
    private final int platform;
    private int id;
    private Exception exception;

    public ShareBusEvent(int type, int platform) {
        this.type = type;
        this.platform = platform;
    }

    public ShareBusEvent(int type, int platform, int id) {
        this(type, platform);
        this.id = id;
    }

    public ShareBusEvent(int type, int platform, Exception exception) {
        this(type, platform);
        this.exception = exception;
    }

    public int getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }
}
