/*
 * Singleton backing FreeProductDBService with the shared OuerApplication.db. It uses raw SQL on
 * the free_product table for deleting and for updating pid, and the library's save and
 * findAllByWhere for the rest. Lookups by pid load all rows and scan them in memory.
 */
package net.tsz.afinal.db.service.impl;

import android.util.Log;

import com.sybelix.customer.data.bean.base.FreeProduct;
import com.sybelix.customer.system.global.OuerApplication;

import java.util.List;

import net.tsz.afinal.db.service.FreeProductDBService;

public class FreeProductDBServiceImpl implements FreeProductDBService {
	private static FreeProductDBService instance = null;
	private final static Object lock = new Object();

	/**
	 * Double-checked lock: the outer check skips locking once the object exists, and the inner
	 * check stops two threads that both saw null from creating two objects.
	 */
	public static FreeProductDBService getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new FreeProductDBServiceImpl();
				}
			}
		}
		return instance;
	}


	@Override
	public void deleteBypid(String pid) {
		OuerApplication.db
				.getDb()
				.execSQL(" delete from free_product where pid=? ",
						new Object[] { pid });

	}

	@Override
	public void addFreePid(String pid) {
		OuerApplication.db.save(pid);
	}

	/**
	 * Any exception from the query is printed and swallowed, and the caller gets null instead of a
	 * list.
	 */
	@Override
	public List<FreeProduct> getAllFreeProduct() {
		List<FreeProduct> frees = null;
		try {
			frees = OuerApplication.db.findAllByWhere(FreeProduct.class, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return frees;
	}

	/**
	 * Returns the first row whose pid equals the argument, or null when none matches; the stored
	 * pid is the receiver of equals, so a row with a null pid throws.
	 */
	@Override
	public FreeProduct getByPid(String pid) {
		List<FreeProduct> list = getAllFreeProduct();
		for (FreeProduct freeProduct : list) {
			if (freeProduct.getPid().equals(pid)) {
				return freeProduct;
			}
		}
		return null;
	}

	/**
	 * A null fp is ignored; when the store itself is null, only a log line is written and nothing
	 * is saved.
	 */
	@Override
	public void insertPreeProducg(FreeProduct fp) {
		if (fp != null) {
			if (OuerApplication.db == null) {
				Log.d("sybelix", "OuerApplication.db is null");
			} else {
				Log.d("sybelix", "OuerApplication.db is not null");
				OuerApplication.db.save(fp);
			}
			
		}
		
	}


	@Override
	public FreeProduct addFreeProduct(String pid) {
		OuerApplication.db
				.getDb()
				.execSQL("update free_product set pid=?",
						new Object[] { pid });
		return null;
	}
}
