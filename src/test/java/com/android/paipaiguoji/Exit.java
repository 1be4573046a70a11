package com.android.paipaiguoji;

import java.security.Permission;

/**
 * Stops System.exit while it runs, so a test can see the app ask to end its process: exit then
 * throws Exit.Called instead.
 */
public class Exit extends SecurityManager {
    public static class Called extends SecurityException {
    }

    public interface Action {
        void run();
    }

    /** Whether action asked to end the process. */
    @SuppressWarnings("removal")
    public static boolean calledBy(Action action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new Exit());
        try {
            action.run();
            return false;
        } catch (Called called) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Override
    public void checkExit(int status) {
        throw new Called();
    }

    @Override
    public void checkPermission(Permission perm) {
    }
}
