/* Plain stand-in for ESSocialSDK (com.elbbbird.android.socialsdk): the one otto bus that sign-in and share results are posted on, on the main thread. */
package com.elbbbird.android.socialsdk.otto;

import com.squareup.otto.Bus;

public class BusProvider {
    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }
}
