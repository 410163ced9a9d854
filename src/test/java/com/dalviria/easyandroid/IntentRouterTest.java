/*
 * Checks that IntentRouter.open maps a route type to a screen, reporting with its boolean result
 * whether it started anything. A "url" route starts EasyWebActivity with the title, url and args
 * strings as extras, and an unknown type starts nothing.
 */
package com.dalviria.easyandroid;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntentRouterTest {

    @Test
    public void urlOpensTheWebPageWithItsExtras() {
        Application app = RuntimeEnvironment.getApplication();

        // The args string is passed through unchanged as the "args" extra, for the web page to
        // read.
        assertTrue(IntentRouter.open(app, "Help", "url", "http://127.0.0.1/help", "showTitleBar=0"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EasyWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Help", started.getStringExtra("title"));
        assertEquals("http://127.0.0.1/help", started.getStringExtra("url"));
        assertEquals("showTitleBar=0", started.getStringExtra("args"));
    }

    @Test
    public void unknownTypeOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();

        // This call passes no args string; with an unknown type open returns false and records no
        // started intent.
        assertFalse(IntentRouter.open(app, "Help", "fax", "http://127.0.0.1/help"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
