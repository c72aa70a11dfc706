/*
 * Defines and manages the SQLite file plugin.db, which holds a single table of plugin records.
 * SQLiteOpenHelper calls onCreate the first time the file is opened, and onCreate builds the table
 * from the names in PluginColumns. Any version change goes through onUpgrade, which drops the
 * table and builds it again, so every stored row is discarded. PluginDao also calls onUpgrade
 * directly as its way to empty the table.
 */
package com.torbeno.android.agnetty.plugin.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.torbeno.android.agnetty.utils.LogUtil;

public class PluginDBHelper extends SQLiteOpenHelper {
	
	public static final String PLUGIN_DB = "plugin.db";
	
	public static final int PLUGIN_VERSION = 1;
	
	public static final String PLUGIN_TABLE = "pluginTable";
	
	public PluginDBHelper(Context context) {
		super(context, PLUGIN_DB, null, PLUGIN_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createPluginTable(db);
		
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The drop must come before the create: onCreate uses IF NOT EXISTS, so without the drop
		// it would keep the old table unchanged.
		updatePluginTable(db);
		onCreate(db);
		
	}

	private void createPluginTable(SQLiteDatabase db) {
		StringBuilder builder=new StringBuilder();
		// No column is unique here, so package names can repeat at the SQL level; PluginDao keeps
		// one row per package by deleting matching rows before each insert.
		builder.append("CREATE TABLE IF NOT EXISTS ").
				append(PLUGIN_TABLE).append("(").
				append(PluginColumns._ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,").
				append(PluginColumns.PACKAGE_NAME).append(" VARCHAR(200),").
				append(PluginColumns.NAME).append(" VARCHAR(100),").
				append(PluginColumns.LOGO).append(" VARCHAR(200),").
				append(PluginColumns.DESC).append(" VARCHAR(200),").
				append(PluginColumns.STUB_CLASS).append(" VARCHAR(200),").
				append(PluginColumns.VERSION).append(" VARCHAR(100),").
				append(PluginColumns.APK_URL).append(" VARCHAR(200),").
				append(PluginColumns.MD5).append(" VARCHAR(200),").
				append(PluginColumns.DISABLED).append(" INTEGER,").
				append(PluginColumns.FILE_PATH).append(" VARCHAR(200),").
				append(PluginColumns.FILE_NAME).append(" VARCHAR(200)").
				append(");");
		LogUtil.i(builder.toString());
		// The same string is logged and then executed, so the log shows exactly what ran.
		db.execSQL(builder.toString());
	}
	
	private void updatePluginTable(SQLiteDatabase db) {
		StringBuilder builder=new StringBuilder();
		builder.append("DROP TABLE IF EXISTS ").append(PLUGIN_TABLE);
		LogUtil.i(builder.toString());
		db.execSQL(builder.toString());
	}

	/**
	 * BaseColumns supplies _ID ("_id"), which serves as the autoincrement key; the other names all
	 * begin with an underscore.
	 */
	public static final class PluginColumns implements BaseColumns {

		/* 插件包名 */
		public static final String PACKAGE_NAME="_packageName";

		/* 插件名称 */
		public static final String NAME="_name";

		/* 插件图标 */
		public static final String LOGO="_logo";

		/* 插件描述 */
		public static final String DESC="_desc";

		/* 插件类名 */
		public static final String STUB_CLASS="_stubClass";

		/* 插件版本号 */
		public static final String VERSION="_version";

		/* 插件远端路径 */
		public static final String APK_URL="_apkUrl";

		/* 插件MD5值 */
		public static final String MD5="_md5";

		/* 是否禁用 */
		public static final String DISABLED="_disabled";

		/* 插件本地路径 */
		public static final String FILE_PATH="_filePath";

		/* 插件文件名 */
		public static final String FILE_NAME="_fileName";
	}
}
