/*
 * Checks the static pages: the about and FAQ screens show their titles, and the FAQ screen's
 * WebView is asked to load the FAQ page. HtmlStoreActivity is shown to be declared in the manifest
 * and to start with a WebView. Each activity is built on its own with Robolectric, and no server
 * is involved.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.sw.huomadianjing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The static pages: about, the FAQ page and the unrouted HtmlStoreActivity. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutAndFaqShowTheirTitlesAndTheFaqPageLoads() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于", ((TextView) about.findViewById(R.id.title)).getText().toString());

        QuestionActivity faq = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        assertEquals("常见问题", ((TextView) faq.findViewById(R.id.title)).getText().toString());
        // getLastLoadedUrl reports the URL handed to loadUrl, so this passes without any network
        // access.
        assertEquals("https://static.appsite.example/app/html/faq.html",
                shadowOf((WebView) faq.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void htmlStoreIsRegisteredAndStarts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlStoreActivity.class);
        // A non-null resolveActivity result shows the activity is declared in the manifest.
        assertNotNull(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        assertNotNull(Robolectric.buildActivity(HtmlStoreActivity.class, intent).setup().get().findViewById(R.id.webview));
    }
}
