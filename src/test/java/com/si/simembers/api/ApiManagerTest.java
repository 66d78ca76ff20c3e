/*
 * Runs ApiManager.requestCartCount against a StubServer and checks two outcomes: a logged-in
 * member gets a CartCountResponse with a count of 2, and a stopped server still yields a kotlin
 * Result on the success path, holding an exception. The await helper drives the threads until
 * either callback fires.
 */
package com.si.simembers.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.si.simembers.model.CartCountResponse;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings.AppConfig;
import io.reactivex.Single;
import kotlin.Result;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    /** Subscribes as the app does and lets the io thread and the main looper run until an answer comes. */
    private static Object await(Single<?> single) throws InterruptedException {
        // Both the success and the error consumer write into the same reference, so the loop ends
        // on either; a Throwable from the error path would come back as the answer and fail the
        // later cast or the instanceof check.
        AtomicReference<Object> answer = new AtomicReference<>();
        single.subscribe(answer::set, answer::set);
        // The loop polls at most 200 times, sleeping 20 ms for the io thread and advancing the
        // paused main looper by 50 ms so posted callbacks run. That is about 4 s of sleep before
        // it returns null.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return answer.get();
    }

    @Test
    public void cartCountComesFromTheShopServer() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            // AppConfig.baseUrl is static, so this points every later request at this server; each
            // test sets it again itself.
            AppConfig.baseUrl = server.baseUrl();
            server.login("M0001");
            Object result = await(ApiManager.INSTANCE.requestCartCount());
            // The result is the raw value handed to a consumer, so a failure surfaces as the
            // assertNotNull failing.
            CartCountResponse response = (CartCountResponse) ApiManager.getOrNull(result);
            assertNotNull(response);
            assertEquals(2, response.getCartCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnreachableServerEndsInAFailedResultNotAnError() throws Exception {
        StubServer server = StubServer.start(0);
        // The URL is read before stop so the request goes to a port that no longer answers.
        String base = server.baseUrl();
        server.stop();
        AppConfig.baseUrl = base;
        Object result = await(ApiManager.INSTANCE.requestCartCount());
        assertTrue(result instanceof Result);
        assertNotNull(ApiManager.exceptionOrNull(result));
    }
}
