package com.caldavel.gmsupersdk.util;

import android.content.Context;

/**
 * Finds a resource id by its type and name in the app's R class, <package name>.R, so that the SDK's
 * code needs no R of its own.
 */
public class MResource {

	/**
	 * An unknown type or name gives 0.
	 */
	public static int getIdByName(Context context, String className, String name) {
		try {
			// className is the simple name of a nested class of R, so "layout" looks in <package
			// name>.R$layout.
			Class<?> type = Class.forName(context.getPackageName() + ".R$" + className);
			// R's ids are static int fields, so the field is read with no instance.
			return type.getField(name).getInt(null);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
