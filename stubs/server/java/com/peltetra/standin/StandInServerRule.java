// Part of the server stand-in (see README, "Server stand-in"): test support, not the app's code.
package com.peltetra.standin;

import com.bumptech.glide.Glide;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * {@code @Rule public final StandInServerRule server = new StandInServerRule();}
 *
 * <p>Before each test: starts the stand-in server (127.0.0.1:80 and :443) and installs the
 * manifest's cleartext policy the way a device does ({@link DeviceCleartextPolicy}). After it:
 * stops the server (the ports are free again at once), restores Robolectric's default policy
 * and resets Glide.
 * A method rule, so it runs inside Robolectric's sandbox, like the test.
 */
public class StandInServerRule extends ExternalResource {
    private final boolean devicePolicy;
    private StandInServer server;

    public StandInServerRule() {
        this(true);
    }

    /** {@code devicePolicy=false}: leave Robolectric's permit-everything cleartext policy. */
    public StandInServerRule(boolean devicePolicy) {
        this.devicePolicy = devicePolicy;
    }

    @Override
    protected void before() throws Throwable {
        if (devicePolicy) {
            DeviceCleartextPolicy.install(RuntimeEnvironment.getApplication());
        }
        server = StandInServer.start();
    }

    @Override
    protected void after() {
        if (server != null) {
            server.close();
            server = null;
        }
        if (devicePolicy) {
            DeviceCleartextPolicy.reset();
        }
        // App-wide singletons outlive a test (Robolectric reuses the sandbox); Glide's memory
        // cache would answer the next test's image request without asking the server.
        Glide.tearDown();
        // Screens of an earlier test are never destroyed, so they would stay subscribed to the
        // next test's events.
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    }

    public StandInServer server() {
        return server;
    }

    /** Requests the server has answered whose URL contains {@code urlPart}. */
    public List<StandInServer.Recorded> requestsTo(String urlPart) {
        return server.requestsTo(urlPart);
    }
}
