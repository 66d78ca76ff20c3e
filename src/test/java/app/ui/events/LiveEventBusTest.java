/*
 * Checks LiveEventBus's repeat guard under Robolectric's clock: pick posts are dropped when they
 * come 200 ms or less after the previous post, while link posts with skip set to false always go
 * out. Each test adds a forever observer to a static channel and checks the values it collects
 * right after posting, with no looper idling.
 */
package app.ui.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveEventBusTest {

    @Test
    public void aBurstOfPostsIsDroppedUntilAGapOver200ms() {
        List<PickEvent> seen = new ArrayList<>();
        LiveEventBus.pickEvents.observeForever(e -> seen.add(e.value));
        seen.clear(); // what an earlier test left on the channel
        LiveEventBus.lastEventTime = 0; // as in a fresh process
        PickEvent first = new PickEvent(0, 0, 0, "P", "1");
        // Traced: the first post comes 1000 ms after the reset and goes out. Posts at +150 and
        // +300 are dropped. The third is 300 ms after the delivered post but only 150 ms after the
        // dropped one, so the gap counts from the last post, delivered or not. The post at +501
        // follows the previous one by 201 ms and goes out.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        LiveEventBus.INSTANCE.postPick(first);
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 150);
        LiveEventBus.INSTANCE.postPick(new PickEvent(0, 0, 0, "P", "2"));
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 150);
        LiveEventBus.INSTANCE.postPick(new PickEvent(0, 0, 0, "P", "3"));
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 201);
        PickEvent last = new PickEvent(0, 0, 0, "P", "4");
        LiveEventBus.INSTANCE.postPick(last);
        // Two deliveries, the first and the last post, checked as the same objects that were
        // posted.
        assertEquals(2, seen.size());
        assertSame(first, seen.get(0));
        assertSame(last, seen.get(1));
    }

    @Test
    public void aLinkPostedWithoutSkipAlwaysGoesOut() {
        List<LinkAction> seen = new ArrayList<>();
        // Each test's observer stays on the static channel, so later posts also reach observers
        // from earlier tests.
        LiveEventBus.sectionEvents.observeForever(e -> seen.add(e.value));
        seen.clear();
        // The same kind of link posted twice in a row reaches the observer twice.
        LiveEventBus.INSTANCE.postLink(new LinkAction(LinkType.values()[0]), false);
        LiveEventBus.INSTANCE.postLink(new LinkAction(LinkType.values()[0]), false);
        assertEquals(2, seen.size());
    }
}
