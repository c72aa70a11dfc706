/*
 * Declares the cart store: reading all or only checked items, lookup by product id, adding,
 * removing, check-state and quantity changes, and trigger for registering a listener that receives
 * the item count. instance comes from ShoppingCarDBServiceImpl.getInstance when the interface is
 * initialized.
 */
package net.tsz.afinal.db.service;

import com.sybelix.customer.data.bean.base.ShoppingCar;

import java.util.List;

import net.tsz.afinal.db.service.impl.ShoppingCarDBServiceImpl;

public interface ShoppingCarDBService {
	final public static ShoppingCarDBService instance = ShoppingCarDBServiceImpl
			.getInstance();

	public void trigger(ShoppingCarDBServiceImpl.Trigger trigger);

	// 获取数据库所有项目
	public List<ShoppingCar> getAllProductCars();

	// 获取选中的项目
	public List<ShoppingCar> getCheckedProductCars();

	public ShoppingCar getByProductId(String productId);

	// 删除购物车里的某个项目
	public void deletByProdId(String productId);

	// 清空购物车
	public void deletAllProductCars();

	// 往购物车中添加一项
	public boolean insertProductCar(ShoppingCar sc);

	// 选中某项
	public void setProductCarChecked(String productId);

	// 取消选中某项
	public void setProductCarUnChecked(String productId);

	/**
	 * This method writes an absolute quantity, while addProductCarNumber adds to the stored one;
	 * both also refresh the item's display fields from car.
	 */
	public void setProductCarNumber(String productId, int number, ShoppingCar car);

	public void addProductCarNumber(String productId, int number, ShoppingCar car);
}
