/*
 * A single teardown hook, release, that the screen holding the SDK calls.
 */
package app.base.core.sdk;

/**
 * A third-party login SDK held by a screen while it signs in; release frees what the SDK keeps
 * (its callbacks and the screen) once the screen is destroyed.
 */
public interface LoginSdk {

    void release();
}
