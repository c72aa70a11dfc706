/*
 * Keeps the shopping cart in the car_info table through OuerApplication.db and notifies a listener
 * when it changes. Each write that changes quantities or rows ends with trigger(null), which
 * recounts the cart and calls the registered Trigger. Deletions and new rows also post a refresh
 * to ShoppingCarFragment.mHandler. Quantities are held to 99, either checked in Java before an add
 * or clamped inside the SQL update. Check-state changes notify no one.
 */
package net.tsz.afinal.db.service.impl;

import android.util.Log;

import com.sybelix.customer.data.bean.base.ShoppingCar;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.fragment.ShoppingCarFragment;
import com.sybelix.customer.utils.OuerUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.util.List;

import net.tsz.afinal.db.service.ShoppingCarDBService;

/**
 * 对数据库的操作都在这里了，主要添加 查询 删除 购物车中的东东
 */
public class ShoppingCarDBServiceImpl implements ShoppingCarDBService {
	private static ShoppingCarDBService instance = null;
	private final static Object lock = new Object();

	/**
	 * Lazily created with the same double-checked lock on lock.
	 */
	public static ShoppingCarDBService getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new ShoppingCarDBServiceImpl();
				}
			}
		}
		return instance;
	}

	public static int TYPE_ADD = 1;
	public static int TYPE_DELETE = 2;
	public static int TYPE_UPDATE = 3;
	public static int TYPE_SELECT = 4;
	public static int TYPE_DEL_ALL = 5;

	/**
	 * The single listener shared by every notification; it is set only through trigger.
	 */
	private Trigger trigger = null;

	@Override
	public void deletAllProductCars() {
		// Deletes the cart rows (no where clause given), then refreshes the fragment and sends the
		// new count.
		OuerApplication.db.deleteByWhere(ShoppingCar.class, null);
		refreshCar();
		trigger(null);
	}

	@Override
	public void deletByProdId(String productId) {
		OuerApplication.db
				.getDb()
				.execSQL("delete from car_info  where productId=? ",
						new Object[] { productId });
		refreshCar();
		trigger(null);
	}

	/**
	 * Exceptions from the query are printed and the method returns null.
	 */
	@Override
	public List<ShoppingCar> getAllProductCars() {
		List<ShoppingCar> cars = null;
		try {
			cars = OuerApplication.db
					.findAllByWhere(ShoppingCar.class, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return cars;
	}

	
	/**
	 * checked is stored as 0 or 1, so "checked=1" selects the checked items.
	 */
	@Override
	public List<ShoppingCar> getCheckedProductCars() {
		List<ShoppingCar> carList = OuerApplication.db
				.findAllByWhere(ShoppingCar.class, "checked="+1);
		return carList;
	}

	@Override
	public ShoppingCar getByProductId(String productId) {
		List<ShoppingCar> list = getAllProductCars();
		for (ShoppingCar shoppingCar : list) {
			if (shoppingCar.getProductId().equals(productId)) {
				return shoppingCar;
			}
		}
		return null;
	}

	/**
	 * 往购物车中添加一项，首先判断购物车里有没有这类项目， 1.购物车里有这项，修改该项目的数量就行了 2.购物车中没有这项，那么添加一项到数据库
	 */
	@Override
	public boolean insertProductCar(ShoppingCar sc) {
		// Example of the cap: a stored number of 96 with packageSize 6 gives 102 > 99, so nothing
		// changes and false is returned. With 90 stored, the code goes on to add 6 through
		// addProductCarNumber.
		ShoppingCar sCarDB = getByProductId(sc.getProductId());
		// 包装规格为空时按 1 计算
		int packageSize = OuerUtil.packageSize(sc.getPackageSize());
		
		//超过最大购买量，直接返回
		if (sCarDB != null && sc != null && sCarDB.getNumber()+packageSize > 99) {
			return false;
		}
		
		if (sCarDB == null) { // 没有重复的商品
			sCarDB = new ShoppingCar();
			sCarDB.setChecked(sc.isChecked());
			sCarDB.setDetail(sc.getDetail());
			sCarDB.setImgUrl(sc.getImgUrl());
			sCarDB.setName(sc.getName());
			sCarDB.setNumber(sc.getNumber());
			sCarDB.setPrice(sc.getPrice());
			sCarDB.setProductId(sc.getProductId());
			sCarDB.setPackageSize(sc.getPackageSize());
			sCarDB.setPromotePrice(sc.getPromotePrice());
			sCarDB.setMethodType(sc.getMethodType());
			sCarDB.setFreeFlag(sc.getFreeFlag());
			
			// A new item's number is brought into range. Above 99 it becomes 99 minus one package;
			// zero or below becomes one package, so number 0 with packageSize 6 is stored as 6.
			if(sCarDB.getNumber() > 99){
				sCarDB.setNumber(99-packageSize);
			} else if(sCarDB.getNumber() <= 0){
				sCarDB.setNumber(packageSize);
			}
			
			// refreshCar runs only in this new-row branch; the existing-row branch goes through
			// addProductCarNumber, which runs only trigger.
			OuerApplication.db.save(sCarDB);
			refreshCar();
		} else { // 有重复的商品，数量加上一个包装规格
			addProductCarNumber(sc.getProductId(), packageSize, sc);
		}
		// On the existing-row path trigger runs twice, once inside addProductCarNumber and once
		// here, and both calls report the same count.
		trigger(null);
		return true;
	}

	@Override
	public void setProductCarChecked(String productId) {
		// Only the check state changes; neither trigger nor refreshCar runs.
		OuerApplication.db.getDb().execSQL(
				"update car_info  set checked=1 where productId=? ",
				new Object[] { productId });
	}

	@Override
	public void setProductCarUnChecked(String productId) {
		OuerApplication.db.getDb().execSQL(
				"update car_info  set checked=0 where productId=? ",
				new Object[] { productId });
	}

	@Override
	public void setProductCarNumber(String productId, int number, ShoppingCar car) {
		// The SQL scalar max and min clamp the new quantity to 0..99 in one statement, so 120 is
		// stored as 99 and -3 as 0. The row is then read back only to be logged.
		OuerApplication.db
				.getDb()
				.execSQL(
						"update car_info set number= max(0,min(?,99)), name=?,detail=?,price=?,promotePrice=?,imgUrl=?,packageSize=? where productId=? ",
						new Object[] { number, car.getName(), car.getDetail(), car.getPrice(), car.getPromotePrice(), car.getImgUrl(), car.getPackageSize(), productId });
		Log.d("nongfushoppcar", "sql : " + "update car_info set number= max(0,min(?,99)), name=?,detail=?,price=?,promotePrice=?,imgUrl=?,packageSize=? where productId=? ");
		ShoppingCar carr = getByProductId(productId);
		if(carr!= null){
			Log.d("nongfushoppcar", "search resultSet : " + carr.getDetail() + carr.getPrice() + " " + carr.getNumber());
		}
		trigger(null);
	}

	@Override
	public void addProductCarNumber(String productId, int number, ShoppingCar car) {
		// Adds to the stored number before clamping: a stored 95 plus 6 gives min(101, 99) = 99.
		OuerApplication.db
				.getDb()
				.execSQL(
						"update car_info set number= max(0,min(number + ?,99)), name=?,detail=?,price=?,promotePrice=?,imgUrl=?,packageSize=? where productId=? ",
						new Object[] { number, car.getName(), car.getDetail(), car.getPrice(), car.getPromotePrice(), car.getImgUrl(), car.getPackageSize(),productId });
		Log.d("nongfushoppcar", "sql : " + "update car_info set number= max(0,min(number + ?,99)), name=?,detail=?,price=?,promotePrice=?,imgUrl=?,packageSize=? where productId=? ");
		ShoppingCar carr = getByProductId(productId);
		if(carr!= null){
			Log.d("nongfushoppcar", "search resultAdd : " + carr.getDetail() + carr.getPrice() + "  " + carr.getNumber()+ carr.getPromotePrice());
		}
		trigger(null);
	}

	@Override
	public void trigger(Trigger t) {
		// Counts packages rather than units: each row adds number / packageSize with integer
		// division, and a blank size counts as 1. For example, 12 units at size "6" plus 5 units
		// at size "" gives 2 + 5 = 7. A non-numeric size makes parseInt throw.
		int producNumber = 0;
		List<ShoppingCar> cars = getAllProductCars();
		if (cars != null && !cars.isEmpty()) {
			for (int i = 0; i < cars.size(); i++) {
				String size = cars.get(i).getPackageSize();
				producNumber += (cars.get(i).getNumber()/Integer.parseInt(
						StringUtil.isNotBlank(size) ? size : "1") );
			}
		}
		// The stored listener is replaced only when none is held or a non-null t is passed, so the
		// internal trigger(null) calls keep notifying the last registered listener.
		if (trigger == null || t != null) {
			trigger = t;
		}
		if (trigger != null) {
			// The id argument is always 0 here.
			trigger.onTrigger(0, producNumber);
		}
	}

	public interface Trigger {
		public void onTrigger(int id, int number);
	}
	
	/**
	 * 刷新购物车Fragment
	 */
	private void refreshCar() {
		// Sends an empty message with what = 3 to the fragment's static handler; when no handler
		// is set, the call does nothing.
		if (ShoppingCarFragment.mHandler != null) {
			ShoppingCarFragment.mHandler.sendEmptyMessage(3);
		}
	}
}
