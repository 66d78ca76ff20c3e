package app.brirenex;

import android.content.Context;
import android.webkit.WebChromeClient;

/** The WebChromeClient that the app's popup windows build on; UrlHandler opens the web links they hand on. */
public class BaseChromeClient extends WebChromeClient {

    public interface UrlHandler {
        void openUrl(String url);
    }

    public final Context context;

    public BaseChromeClient(Context context) {
        this.context = context;
    }
}
