/*
 * Captures ArrayList<MallItem> as a Gson type for AppConfig.getMallList.
 */
package app.settings;

import com.si.simembers.model.MallList;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class MallItemListToken extends TypeToken<ArrayList<MallList.MallItem>> {
}
