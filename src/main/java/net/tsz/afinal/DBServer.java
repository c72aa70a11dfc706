/*
 * Keeps the app's local copy of the signed-in user, free products, the province/city/canton
 * address tree and the receiver address book in the shared OuerApplication.db store. It also
 * converts between AddressResult and the table beans. Every method goes straight to that store and
 * nothing is cached here. Province rows stand alone, city rows are grouped by proviceId and canton
 * rows by cityId, so each sync method replaces one level or one group by deleting it and then
 * saving the new list. Default-address handling relies on a single row having defFlag = 1.
 */
package net.tsz.afinal;

import com.sybelix.customer.data.bean.base.AddressResult;
import com.sybelix.customer.data.bean.base.FreeProduct;
import com.sybelix.customer.data.bean.table.AddressCanton;
import com.sybelix.customer.data.bean.table.AddressCity;
import com.sybelix.customer.data.bean.table.AddressProvice;
import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import com.sybelix.customer.data.bean.table.User;
import com.sybelix.customer.system.global.OuerApplication;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class DBServer {
	private static DBServer instance = null;

	private DBServer() {

	}

	/**
	 * Lazily created singleton; the method is synchronized so concurrent first calls still share
	 * one object.
	 */
	public static synchronized DBServer getInstance() {
		if (instance == null) {
			instance = new DBServer();
		}
		return instance;
	}
	
	/**
	 * freeproduct client 
	 */

	public List<FreeProduct> getAllFreePd() {
		// The where clause "1=1" matches every row, so all stored free products are returned.
		return OuerApplication.db.findAllByWhere(FreeProduct.class,
				"1=1");
	}

	public void syncFree(FreeProduct info) {
		
		OuerApplication.db
				.save(info);
	}
	
	public void syncDeltFree(FreeProduct info) {
		
		OuerApplication.db
				.delete(info);
	}
	
	
	/**
	 * Removes the stored User rows (no where clause given) before saving info; the order matters
	 * because getUserData reads only the first row.
	 */
	public void syncUserData(User info) {
		OuerApplication.db.deleteByWhere(User.class, null);
		OuerApplication.db.save(info);
	}
	
	/**
	 * This overload only clears every User row and saves nothing.
	 */
	public void syncUserData() {
		OuerApplication.db.deleteByWhere(User.class, "1 = 1");
	}
	
	/**
	 * Returns the first stored user, or null when the table is empty.
	 */
	public User getUserData() {
		List<User> list = OuerApplication.db
				.findAllByWhere(User.class, "1 = 1");
		if (!ListUtil.isEmpty(list)) {
			return list.get(0);
		}
		return null;
	}
	
	/**
	 * Each getAdrResultBy* method flattens one level's beans into id/name pairs in input order; an
	 * empty list gives an empty result and a null list throws.
	 */
	public List<AddressResult> getAdrResultByProvice(List<AddressProvice> list){
		List<AddressResult> results = new ArrayList<AddressResult>();
		for (AddressProvice provice : list) {
			results.add(new AddressResult(provice.getAddressId(), provice.getAddressName()));
		}
		return results;
	}
	
	public List<AddressResult> getAdrResultByCity(List<AddressCity> list){
		List<AddressResult> results = new ArrayList<AddressResult>();
		for (AddressCity city : list) {
			results.add(new AddressResult(city.getAddressId(), city.getAddressName()));
		}
		return results;
	}
	
	public List<AddressResult> getAdrResultByCanton(List<AddressCanton> list){
		List<AddressResult> results = new ArrayList<AddressResult>();
		for (AddressCanton canton : list) {
			results.add(new AddressResult(canton.getAddressId(), canton.getAddressName()));
		}
		return results;
	}
	
	/**
	 * These are the inverse conversions. City and canton rows need the parent id passed in because
	 * AddressResult carries only an id and a name, and every built row gets that same parent id.
	 */
	public List<AddressProvice> getProviceByAdrResult(List<AddressResult> list){
		List<AddressProvice> results = new ArrayList<AddressProvice>();
		for (AddressResult result : list) {
			results.add(new AddressProvice(result.getAddressId(), result.getAddressName()));
		}
		return results;
	}
	
	public List<AddressCity> getCityByAdrResult(List<AddressResult> list, int proviceid){
		List<AddressCity> results = new ArrayList<AddressCity>();
		for (AddressResult result : list) {
			results.add(new AddressCity(proviceid, result.getAddressId(), result.getAddressName()));
		}
		return results;
	}
	
	public List<AddressCanton> getCantonByAdrResult(List<AddressResult> list, int cityid){
		List<AddressCanton> results = new ArrayList<AddressCanton>();
		for (AddressResult result : list) {
			results.add(new AddressCanton(cityid, result.getAddressId(), result.getAddressName()));
		}
		return results;
	}
	
	/**
	 * Replaces the whole province level: existing rows are deleted first, then one row is saved
	 * per entry in list order.
	 */
	public void syncProviceData(List<AddressResult> list) {
		OuerApplication.db.deleteByWhere(AddressProvice.class, null);
		for (AddressResult info : list) {
			AddressProvice provice = new AddressProvice(info.getAddressId(), info.getAddressName());
			OuerApplication.db.save(provice);
		}
	}
	
	public void syncDelProviceData() {
		OuerApplication.db.deleteByWhere(AddressProvice.class, "1 = 1");
	}
	
	public List<AddressProvice> getAllProvice() {
		List<AddressProvice> list = OuerApplication.db
				.findAllByWhere(AddressProvice.class, "1=1");
		return list;
	}

	public void syncDelCityData() {
		OuerApplication.db.deleteByWhere(AddressCity.class, "1 = 1");
	}
	
	/**
	 * Replaces only the cities of proviceId and leaves other provinces untouched. For example,
	 * syncing province 5 with 3 results deletes the rows where proviceId = 5 and saves 3 new rows
	 * with proviceId 5.
	 */
	public void syncCityData(List<AddressResult> list, int proviceId) {
		OuerApplication.db.deleteByWhere(AddressCity.class, "proviceId = " + proviceId);
		for (AddressResult info : list) {
			AddressCity provice = new AddressCity(proviceId, info.getAddressId(), info.getAddressName());
			OuerApplication.db.save(provice);
		}
	}
	
	public List<AddressCity> getAllCity(int proviceId) {
		List<AddressCity> list = OuerApplication.db
				.findAllByWhere(AddressCity.class, "proviceId = " + proviceId);
		return list;
	}

	
	public void syncDelCantonData() {
		OuerApplication.db.deleteByWhere(AddressCanton.class, "1 = 1");
	}
	
	/**
	 * Does the same per-parent replace as syncCityData, keyed by cityId.
	 */
	public void syncCantonData(List<AddressResult> list, int cityId) {
		OuerApplication.db.deleteByWhere(AddressCanton.class, "cityId = " + cityId);
		for (AddressResult info : list) {
			AddressCanton provice = new AddressCanton(cityId, info.getAddressId(), info.getAddressName());
			OuerApplication.db.save(provice);
		}
	}
	
	public List<AddressCanton> getAllCanton(int cityId) {
		List<AddressCanton> list = OuerApplication.db
				.findAllByWhere(AddressCanton.class, "cityId = " + cityId);
		return list;
	}
	
	/**
	 * Replaces the whole address book; entries are saved as given, so their defFlag values come
	 * from the caller.
	 */
	public void syncAddressListData(List<ReceiveAddressDetail> list) {
		
		OuerApplication.db.deleteByWhere(ReceiveAddressDetail.class, "1=1");
		for (ReceiveAddressDetail info : list) {
			OuerApplication.db.save(info);
		}
		
	}
	
	public void clearAddress() {
		OuerApplication.db.deleteByWhere(ReceiveAddressDetail.class, "1=1");
	}
	
	public List<ReceiveAddressDetail> getAllAddress() {
		return OuerApplication.db.findAllByWhere(ReceiveAddressDetail.class, "1=1");
	}
	
	
	/**
	 * Returns null both when no address is the default and when more than one row has defFlag = 1;
	 * only a single match counts.
	 */
	public ReceiveAddressDetail getDefaultAddress() {
		
		List<ReceiveAddressDetail> list = OuerApplication.db.findAllByWhere(ReceiveAddressDetail.class, "defFlag = 1");
		if (null == list || 1 != list.size()) {
			return null;
		}
		ReceiveAddressDetail returnValue = list.get(0);
		return returnValue;
	}
	
	/**
	 * Zero or several rows with this addressId and receiverId both give null.
	 */
	public ReceiveAddressDetail getAddressByAddressId(long addressId, long receiverId) {
		
		   List<ReceiveAddressDetail> list = OuerApplication.db.findAllByWhere(ReceiveAddressDetail.class, "addressId = "+ addressId +" and receiverId = "+ receiverId );
        if (null == list || 1 != list.size()) {
                return null;
        }
        ReceiveAddressDetail returnValue = list.get(0);
        return returnValue;
    }
	
	
	
	/**
	 * Clears the old default first, then marks the row that matches info's addressId and
	 * receiverId. The second lookup reloads that row, so if the old and new default are the same
	 * row it ends up marked. Both flags are written because getDefaultAddress filters on defFlag
	 * alone. If nothing matches info, the old default is still cleared and no default is set.
	 */
	public void setDefaultAddress(ReceiveAddressDetail info) {
		
		ReceiveAddressDetail currDefault = getDefaultAddress();
		
		if (null != currDefault) {
			currDefault.setDefaultFlag(false);
			currDefault.setDefFlag(0);
			OuerApplication.db.update(currDefault);
		}
			
		currDefault = getAddressByAddressId(info.getAddressId(), info.getReceiverId());
		if (null != currDefault) {
			currDefault.setDefaultFlag(true);
			currDefault.setDefFlag(1);
			OuerApplication.db.update(currDefault);
		}
		
	}
}
