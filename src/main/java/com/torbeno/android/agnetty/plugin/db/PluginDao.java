/*
 * Reads and writes plugin records in the plugin table, turning cursor rows into PluginInfo objects
 * and PluginInfo fields back into ContentValues. Each call opens the database through the shared
 * PluginDBHelper and closes it before returning, so no connection is held between calls. Read
 * methods catch query errors, log them, and return false or null instead of throwing. Writes mimic
 * an upsert by deleting rows with the same package name and then inserting a new one. clear
 * empties the table by reusing the helper's drop-and-recreate upgrade path.
 */
package com.torbeno.android.agnetty.plugin.db;

import static com.torbeno.android.agnetty.plugin.db.PluginDBHelper.PLUGIN_TABLE;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torbeno.android.agnetty.plugin.bean.PluginInfo;
import com.torbeno.android.agnetty.plugin.db.PluginDBHelper.PluginColumns;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.LogUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PluginDao {
	
	/**
	 * Creating the helper does not open the file; SQLiteOpenHelper opens it on the first
	 * get*Database call, and that is also when onCreate runs.
	 */
	private PluginDBHelper mOpenHelper;
	
	public PluginDao(Context context) {
		mOpenHelper=new PluginDBHelper(context);
	}
	
	/**
	 * 根据包名判断数据库中是否存在该插件
	 * 
	 * @param packageName
	 * @return 存在返回true
	 */
	public boolean hasInfo(String packageName) {
		boolean result=false;
		
		if(!StringUtil.isBlank(packageName)) {
			// The open sits outside the try, so an error while opening the database reaches the
			// caller instead of being logged.
			SQLiteDatabase db=mOpenHelper.getReadableDatabase();
			Cursor cursor=null;
			try {
				// A null projection selects every column; only the row count is used.
				cursor=db.query(PLUGIN_TABLE, null, new StringBuilder().append(PluginColumns.PACKAGE_NAME).append("=?").toString(), new String[]{packageName}, null, null, null);
				// Any number of matching rows, including duplicates, gives true.
				result=cursor!=null&&cursor.getCount()>0?true:false;
			} catch (Exception e) {
				LogUtil.e(e.getMessage());
			}finally {
				if(cursor!=null) {
					cursor.close();
				}
				db.close();
			}
		}
		
		return result;
	}
	
	/**
	 * 根据包名获取相关数据信息
	 * 
	 * @param packageName
	 */
	public PluginInfo getInfo(String packageName) {
		PluginInfo result=null;
		
		if(!StringUtil.isBlank(packageName)) {
			SQLiteDatabase db=mOpenHelper.getReadableDatabase();
			Cursor cursor=null;
			try {
				cursor=db.query(PLUGIN_TABLE, new String[]{
							PluginColumns.PACKAGE_NAME, 
							PluginColumns.NAME, 
							PluginColumns.LOGO, 
							PluginColumns.DESC, 
							PluginColumns.STUB_CLASS, 
							PluginColumns.VERSION, 
							PluginColumns.APK_URL,
							PluginColumns.MD5,
							PluginColumns.DISABLED,
							PluginColumns.FILE_PATH,
							PluginColumns.FILE_NAME
						}, 
						new StringBuilder().append(PluginColumns.PACKAGE_NAME).append("=?").toString(), 
						new String[]{packageName}, 
						null, 
						null, 
						null);
				
				// Only the first matching row is read; moveToNext returns false on an empty
				// cursor, and result then stays null.
				if(cursor!=null&&cursor.moveToNext()) {
					result=new PluginInfo();
					// The package name comes from the argument rather than from column 0, which
					// the query matched to it anyway.
					result.setPackageName(packageName);
					// Indexes follow the projection order above, so both must change together.
					result.setName(cursor.getString(1));
					result.setLogo(cursor.getString(2));
					result.setDesc(cursor.getString(3));
					result.setStubClass(cursor.getString(4));
					result.setVersion(cursor.getString(5));
					result.setApkUrl(cursor.getString(6));
					result.setMd5(cursor.getString(7));
					// Only the stored value 1 counts as disabled; for example, 0 gives false.
					result.setDisabled(cursor.getInt(8)==1?true:false);
					result.setFilePath(cursor.getString(9));
					result.setFileName(cursor.getString(10));
				}
				
			} catch (Exception e) {
				LogUtil.e(e.getMessage());
			}finally {
				if(cursor!=null) {
					cursor.close();
				}
				db.close();
			}
		}
		
		return result;
	}
	
	/**
	 * 获取所有相关数据信息
	 * 
	 * @return 所有插件信息，查询失败返回null
	 */
	public List<PluginInfo> getInfos() {
		// Stays null only if the query throws; an empty table yields an empty list.
		List<PluginInfo> result=null;
		
		SQLiteDatabase db=mOpenHelper.getReadableDatabase();
		Cursor cursor=null;
		try {
			cursor=db.query(PLUGIN_TABLE, new String[]{
						PluginColumns.PACKAGE_NAME, 
						PluginColumns.NAME, 
						PluginColumns.LOGO, 
						PluginColumns.DESC, 
						PluginColumns.STUB_CLASS,
						PluginColumns.VERSION,
						PluginColumns.APK_URL,
						PluginColumns.MD5,
						PluginColumns.DISABLED,
						PluginColumns.FILE_PATH,
						PluginColumns.FILE_NAME
			}, null, null, null, null, null);
			
			if(cursor!=null) {
				result=new ArrayList<PluginInfo>();
				PluginInfo info=null;
				while(cursor.moveToNext()) {
					info=new PluginInfo();
					info.setPackageName(cursor.getString(0));
					info.setName(cursor.getString(1));
					info.setLogo(cursor.getString(2));
					info.setDesc(cursor.getString(3));
					info.setStubClass(cursor.getString(4));
					info.setVersion(cursor.getString(5));
					info.setApkUrl(cursor.getString(6));
					info.setMd5(cursor.getString(7));
					info.setDisabled(cursor.getInt(8)==1?true:false);
					info.setFilePath(cursor.getString(9));
					info.setFileName(cursor.getString(10));
					result.add(info);
				}
				
			}
		}catch(Exception e) {
			LogUtil.e(e.getMessage());
		}finally {
			if(cursor!=null) {
				cursor.close();
			}
			db.close();
		}
		
		return result;
	}
	
	/**
	 * 创建或者更新信息
	 * 
	 * @param info
	 */
	public void createOrUpdate(PluginInfo info) {
		
		// A null info writes nothing; a non-null one replaces every row with its package name.
		if(info!=null) {
			ContentValues values=null;
			SQLiteDatabase db=mOpenHelper.getWritableDatabase();
			// The delete and the insert are not wrapped in a transaction, so each one commits
			// separately.
			db.delete(PLUGIN_TABLE, 
					new StringBuilder().append(PluginColumns.PACKAGE_NAME).append("=?").toString(), 
					new String[]{info.getPackageName()});
			values=new ContentValues();
			
			values.put(PluginColumns.PACKAGE_NAME, info.getPackageName());
			values.put(PluginColumns.NAME, info.getName());
			values.put(PluginColumns.LOGO, info.getLogo());
			values.put(PluginColumns.DESC, info.getDesc());
			values.put(PluginColumns.STUB_CLASS, info.getStubClass());
			values.put(PluginColumns.VERSION, info.getVersion());
			values.put(PluginColumns.APK_URL, info.getApkUrl());
			values.put(PluginColumns.MD5, info.getMd5());
			// The boolean is stored in the INTEGER column, with true becoming 1, which getInfo
			// reads back as disabled.
			values.put(PluginColumns.DISABLED, info.isDisabled());
			values.put(PluginColumns.FILE_PATH, info.getFilePath());
			values.put(PluginColumns.FILE_NAME, info.getFileName());
			
			db.insert(PLUGIN_TABLE, null, values);
			db.close();
		}
		
	}
	
	/**
	 * 批量删除并插入或更新数据
	 * 
	 * @param pluginInfos
	 */
	public void createOrUpdate(List<PluginInfo> pluginInfos) {
		// Nothing is opened or written unless ListUtil reports the list as non-empty.
		if(ListUtil.isNotEmpty(pluginInfos)) {
			SQLiteDatabase db=mOpenHelper.getWritableDatabase();
			ContentValues values=null;
			// One connection serves the whole loop, and each item's delete runs just before its
			// insert. For example, with [A version 1, A version 2], the second pass deletes the
			// first row, leaving only A version 2.
			for (PluginInfo info : pluginInfos) {
				db.delete(PLUGIN_TABLE, 
						new StringBuilder().append(PluginColumns.PACKAGE_NAME).append("=?").toString(), 
						new String[]{info.getPackageName()});
				
				values=new ContentValues();
				values.put(PluginColumns.PACKAGE_NAME, info.getPackageName());
				values.put(PluginColumns.NAME, info.getName());
				values.put(PluginColumns.LOGO, info.getLogo());
				values.put(PluginColumns.DESC, info.getDesc());
				values.put(PluginColumns.STUB_CLASS, info.getStubClass());
				values.put(PluginColumns.VERSION, info.getVersion());
				values.put(PluginColumns.APK_URL, info.getApkUrl());
				values.put(PluginColumns.MD5, info.getMd5());
				values.put(PluginColumns.DISABLED, info.isDisabled());
				values.put(PluginColumns.FILE_PATH, info.getFilePath());
				values.put(PluginColumns.FILE_NAME, info.getFileName());
				db.insert(PLUGIN_TABLE, null, values);
			}
			db.close();
		}
		
	}
	
	/**
	 * 清除数据
	 */
	public void clear() {
		SQLiteDatabase db=mOpenHelper.getWritableDatabase();
		// onUpgrade drops and recreates the table, so this leaves an empty table; it ignores the
		// version arguments.
		mOpenHelper.onUpgrade(db, 1, 1);
		// The connection came from this method, so this method closes it.
		db.close();
	}

}
