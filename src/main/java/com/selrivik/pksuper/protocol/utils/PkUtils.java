package com.selrivik.pksuper.protocol.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.selrivik.pksuper.protocol.model.PkModeBean;
import com.selrivik.pksuper.protocol.model.icallback.IApplication;

/**
 * Loads the PK channel parts named in pk_config.json.
 */
public class PkUtils {

    public static PkModeBean getModelPName() {
        return new Gson().fromJson(AssetsUtils.getConfig(), PkModeBean.class);
    }

    public static IApplication getApplicationInterface(Context context) {
        JsonElement name = AssetsUtils.getConfig().get("application_pk");
        return name == null ? null : (IApplication) getObjectByFullPackageName(context, name.getAsString(), false);
    }

    /**
     * Creates the named class, through its Context constructor when withContext is true. Null when
     * the name is empty or the class can't be created.
     */
    public static Object getObjectByFullPackageName(Context context, String className, boolean withContext) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(className);
            return withContext ? cls.getConstructor(Context.class).newInstance(context) : cls.newInstance();
        } catch (Exception e) {
            PKLog.e("PkUtils", "can't create " + className + " : " + e);
            return null;
        }
    }
}
