/*
 * A WebChromeClient with default behavior that requires a non-null context but does not keep it.
 */
package app.webview;

import android.content.Context;
import android.webkit.WebChromeClient;

import kotlin.jvm.internal.Intrinsics;

public final class PageChromeClient extends WebChromeClient {
  public PageChromeClient(Context context) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
  }
}
