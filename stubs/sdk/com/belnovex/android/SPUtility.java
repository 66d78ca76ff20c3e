// Stand-in for the push SDK's storage helper (vendor SDK, served by no registry): the SDK's
// SharedPreferences and its XML file of registered apps. Only the members the SDK files call.
package com.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SPUtility {
    private static SPUtility instance;

    /** The default preferences, the same ones GCMDeviceRegistration writes IDX to. */
    public final SharedPreferences prefs;
    /** Holds one element per package, with one APP element per app key (IDX and TOKEN attributes). */
    public final File xmlFile;

    private SPUtility(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        xmlFile = new File(context.getFilesDir(), "belnovex.xml");
    }

    public static synchronized SPUtility getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtility(context.getApplicationContext());
        }
        return instance;
    }

    public static int getTimezoneOffsetMinutes() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    public String getPackageKey(Context context) {
        return context.getPackageName();
    }

    public Document parseXmlDocument() {
        try {
            return xmlFile.exists() ? DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xmlFile) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public void writeDocument(Document document, File file) {
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
        } catch (Exception e) {
            GCMConstants.showLog("writeDocument " + e);
        }
    }

    /** Stores (or replaces) this package's APP entry for appKey. */
    public void saveXmlData(Context context, String appKey, String idx, String token) {
        if (!GCMConstants.xmlStorageEnabled) {
            return;
        }
        try {
            Document document = parseXmlDocument();
            if (document == null) {
                document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                document.appendChild(document.createElement("BELNOVEX"));
            }
            Element app = findApp(document, getPackageKey(context), appKey, true);
            app.setAttribute("IDX", idx == null ? "" : idx);
            app.setAttribute("TOKEN", token == null ? "" : token);
            writeDocument(document, xmlFile);
        } catch (Exception e) {
            GCMConstants.showLog("saveXmlData " + e);
        }
    }

    /** The attribute name of this package's APP entry for appKey, or "" when none is stored. The one caller passes 4 as kind; the stand-in has one lookup. */
    public String getXmlValue(Context context, String appKey, String name, int kind) {
        Document document = parseXmlDocument();
        Element app = document == null ? null : findApp(document, getPackageKey(context), appKey, false);
        return app == null ? "" : app.getAttribute(name);
    }

    private Element findApp(Document document, String packageKey, String appKey, boolean create) {
        NodeList packages = document.getElementsByTagName(packageKey);
        Element pkg = (Element) packages.item(0);
        if (pkg == null) {
            if (!create) {
                return null;
            }
            pkg = document.createElement(packageKey);
            document.getDocumentElement().appendChild(pkg);
        }
        NodeList children = pkg.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if ("APP".equals(child.getNodeName()) && appKey.equals(((Element) child).getAttribute("key"))) {
                return (Element) child;
            }
        }
        if (!create) {
            return null;
        }
        Element app = document.createElement("APP");
        app.setAttribute("key", appKey);
        pkg.appendChild(app);
        return app;
    }
}
