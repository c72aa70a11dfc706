/*
 * Declares the free-product store operations, keyed by a product id string; the instance constant
 * is filled from FreeProductDBServiceImpl.getInstance when the interface is initialized, so
 * callers share that singleton.
 */
package net.tsz.afinal.db.service;

import com.sybelix.customer.data.bean.base.FreeProduct;

import java.util.List;

import net.tsz.afinal.db.service.impl.FreeProductDBServiceImpl;

public interface FreeProductDBService {

	public final static FreeProductDBService instance = FreeProductDBServiceImpl
			.getInstance();

	public void deleteBypid(String pid);

	public void addFreePid(String pid);
	
	public List<FreeProduct> getAllFreeProduct();
	
	public FreeProduct getByPid(String pid);
	
	public void insertPreeProducg(FreeProduct fp);
	
	public FreeProduct addFreeProduct(String pid);
	
}
