/*
 * Backs a shopping-cart list in which each row shows one ShoppingCar with a check mark, its price,
 * a quantity counted in packages and an image. The adapter handles clicks on the check, minus,
 * plus and delete controls itself. Each click changes the ShoppingCar in the shared list, writes
 * the same change through the cart database service, then calls onCheckAll, which sums the checked
 * rows and reports the all-checked state, package count and price to the Listener. The fragment's
 * select-all toggle reaches checkAll through the CarListener registered in init.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.ShoppingCar;
import com.sybelix.customer.ui.dialog.CenterDialog;
import com.sybelix.customer.ui.fragment.ShoppingCarFragment;
import com.sybelix.customer.utils.OuerUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.math.BigDecimal;
import java.util.List;

import net.tsz.afinal.db.service.ShoppingCarDBService;
import net.tsz.afinal.db.service.impl.ShoppingCarDBServiceImpl;

public class ShoppingCarAdapter extends BaseAdapter implements View.OnClickListener {

	private List<ShoppingCar> cars;
	private ShoppingCarFragment fragment;
	LayoutInflater mInflater;
	private String min = "1";
	/**
	 * max is parsed wherever it is used, as the upper limit on units of one product.
	 */
	private String max = "99";
	private Listener listener;
	private ShoppingCarDBService instance = null;

	/**
	 * The fragment must already have an activity, since the inflater comes from it; listener is
	 * assigned before init so the first totals computed there reach it.
	 */
	public ShoppingCarAdapter(ShoppingCarFragment fragment, List<ShoppingCar> cars, Listener listener) {
		this.fragment = fragment;
		this.cars = cars;
		this.mInflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listener = listener;
		init();
	}

	public void setData(List<ShoppingCar> cars) {
		this.cars = cars;
		// Totals are recomputed against the new list before the redraw.
		onCheckAll();
		this.notifyDataSetChanged();
	}
	
	private void init(){
		onCheckAll();
		this.instance = ShoppingCarDBServiceImpl.getInstance();
		this.fragment.setOnCarListener(new ShoppingCarFragment.CarListener() {

			@Override
			public void onChecked(int type, boolean isChecked) {
				// Both branches pass the same flag, so type is ignored and only the toggle state
				// decides.
				if (isChecked) {
					checkAll(isChecked);
				}else{
					checkAll(isChecked);
				}
			}

		});
	}

	@Override
	public int getCount() {
		return cars.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the ShoppingCar.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private static class ViewHolder {
		ImageView imgDelete;
		ImageView imgCheck;
		ImageView imgProduct;
		TextView tvProName;
		TextView tvProDetail;
		TextView tvProPrice;
		TextView promotePrice;
		TextView tvPlus;
		TextView tvMinus;
		TextView etNumber;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// Because convertView is cleared first, every call inflates a new row and the getTag
		// branch is not reached.
		convertView = null;
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.layout_listview_car_item, null);
			
			holder.imgCheck = (ImageView) convertView.findViewById(R.id.car_id_check);
			holder.imgDelete = (ImageView) convertView.findViewById(R.id.car_id_delete);
			holder.imgProduct = (ImageView) convertView.findViewById(R.id.car_id_product_img);
			holder.tvMinus = (TextView) convertView.findViewById(R.id.car_id_product_minus);
			holder.tvPlus = (TextView) convertView.findViewById(R.id.car_id_product_plus);
			holder.tvProDetail = (TextView) convertView.findViewById(R.id.car_id_product_detail);
			holder.tvProName = (TextView) convertView.findViewById(R.id.car_id_product_name);
			holder.tvProPrice = (TextView) convertView.findViewById(R.id.car_id_product_price);
			holder.etNumber = (TextView) convertView.findViewById(R.id.car_id_product_number);
			holder.promotePrice = (TextView) convertView.findViewById(R.id.car_id_promote_price);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ShoppingCar car = cars.get(position);
		// Minus and plus carry the car and position under keyed tags and the quantity TextView
		// under the plain tag, and onClick reads all three; check and delete carry only the
		// position.
		holder.tvMinus.setTag(R.id.tag_car, car);
		holder.tvPlus.setTag(R.id.tag_car, car);
		holder.tvMinus.setTag(R.id.tag_position, position);
		holder.tvPlus.setTag(R.id.tag_position, position);
		holder.tvMinus.setOnClickListener(this);
		holder.tvPlus.setOnClickListener(this);
		holder.imgDelete.setOnClickListener(this);
		
		holder.tvMinus.setTag(holder.etNumber);
		holder.tvPlus.setTag(holder.etNumber);
		holder.imgCheck.setTag(position);
		holder.imgDelete.setTag(position);
		holder.imgCheck.setOnClickListener(this);
		holder.etNumber.setTag(position);
		// Shows stored units divided by package size, so 24 units in packages of 6 show 4; with
		// packageSize 1, overflow turns anything over 100 into 98.
		holder.etNumber.setText(overflow(cars.get(position).getNumber()/OuerUtil.packageSize(car.getPackageSize()), 1));
		if (cars.get(position).isChecked()) {
			holder.imgCheck.setImageResource(R.drawable.radiobutton2);
		} else {
			holder.imgCheck.setImageResource(R.drawable.radiobutton);
		}
		holder.tvProName.setText(car.getName());
		// The promote price is used only when it is non-blank and parses above zero; otherwise the
		// regular price fills the main line and promotePrice is left unset.
		if (StringUtil.isNotBlank(car.getPromotePrice())) {
			if(Float.parseFloat(car.getPromotePrice())>0){
			holder.tvProPrice.setText(fragment.getString(R.string.common_yuan) + OuerUtil.moneyFormat(car.getPromotePrice(), "0.00"));
			String prim = fragment.getString(R.string.common_yuan) + OuerUtil.moneyFormat(car.getPrice(), "0.00");
			holder.promotePrice.setText(OuerUtil.spanDel(prim));//如果有促销价,显示原价,并加中划线
			holder.promotePrice.setTextColor(fragment.getResources().getColor(R.color.common_normal_gray));
			} else {
				holder.tvProPrice.setText(fragment.getString(R.string.common_yuan) + OuerUtil.moneyFormat(car.getPrice(), "0.00"));
			}
		} else {
			holder.tvProPrice.setText(fragment.getString(R.string.common_yuan) + OuerUtil.moneyFormat(car.getPrice(), "0.00"));
		}
		holder.tvProDetail.setText(car.getDetail());
		String url = car.getImgUrl();
		// Only null gets the placeholder; any other string goes to ImageLoader.
		if (url == null) {
			holder.imgProduct.setImageResource(R.drawable.photo_small);
		} else {
			ImageLoader.getInstance().displayImage(url, holder.imgProduct);
		}
		return convertView;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.car_id_check:
			// Toggles the flag in memory and in the database by product id, then refreshes totals
			// and redraws.
			final int position = (Integer) v.getTag();
			ShoppingCar car1 = cars.get(position);
			if (car1.isChecked()) {
				car1.setChecked(false);
				instance.setProductCarUnChecked(car1.getProductId());
			} else {
				car1.setChecked(true);
				instance.setProductCarChecked(car1.getProductId());
			}
			cars.set(position, car1);
			onCheckAll();
			this.notifyDataSetChanged();
			break;
		case R.id.car_id_product_minus:
			final TextView etNumber = (TextView) v.getTag();
			final ShoppingCar car = (ShoppingCar) v.getTag(R.id.tag_car);
			final int postion = (Integer) v.getTag(R.id.tag_position);
			if (etNumber != null) {
				// The displayed package count is parsed and lowered by one, never below 1; the
				// TextView is updated directly without notifyDataSetChanged.
				int count = Integer.parseInt(etNumber.getText().toString());
				int packageSize = OuerUtil.packageSize(cars.get(postion).getPackageSize());
				count = Math.max(count - 1, 1);
				
				etNumber.setText(overflow(count, packageSize));
				// Units also pass through overflow: 2 packages of 6 store 12, while a total such
				// as 17 of 6 = 102 is stored as 99 - 6 = 93, with a toast.
				instance.setProductCarNumber(car.getProductId(), Integer.parseInt(overflow(count*packageSize, packageSize)),car);
				car.setNumber(Integer.parseInt(overflow(count*packageSize, packageSize)));
				cars.set(postion, car);
			}
			onCheckAll();
			break;
		case R.id.car_id_product_plus:
			final TextView etNumber2 = (TextView) v.getTag();
			final ShoppingCar car2 = (ShoppingCar) v.getTag(R.id.tag_car);
			final int postion2 = (Integer) v.getTag(R.id.tag_position);
			if (etNumber2 != null) {
				int count = Integer.parseInt(etNumber2.getText().toString());
				int packageSize = OuerUtil.packageSize(cars.get(postion2).getPackageSize());
				// With package size 6, a shown 15 gives 96 units and is accepted, while a shown 16
				// gives 102, which exceeds 99.
				int productNum = (count + 1) * packageSize;
				// The limit compares the unit count after adding one package against max. When it is
				// exceeded, break leaves the switch, so nothing is saved and totals are not
				// recalculated.
				if (productNum > Integer.parseInt(max)) {
					ToastUtil.getInstance(fragment.getActivity()).toastCustomView(fragment.getString(R.string.car_count_attention, max));
					break;
				} else {
					count = count + 1;
					etNumber2.setText(overflow(count, packageSize));
					instance.setProductCarNumber(car2.getProductId(), Integer.parseInt(overflow(count*packageSize, packageSize)),car2);
					car2.setNumber(Integer.parseInt(overflow(count*packageSize, packageSize)));
					cars.set(postion2, car2);
				}
			}
			onCheckAll();
			break;
		case R.id.car_id_delete:
			// Nothing changes unless the dialog's sure() is called.
			CenterDialog dialog = new CenterDialog(fragment.getActivity(), R.style.dialog, 10);
			dialog.setListener(new CenterDialog.CenterListener() {

				@Override
				public void sure() {
					// The position is read from the delete icon when the user confirms, then used
					// to remove the row from the database and then from the list.
					int postion = (Integer) v.getTag();
					ShoppingCar car = cars.get(postion);
					instance.deletByProdId(car.getProductId());
					cars.remove(postion);
					// After the last row is deleted, onCheckAll sees count 0 equal to size 0 and
					// reports all-checked with zero totals.
					if (cars == null || cars.isEmpty()) {
						listener.onDeleteAll(true);
					}
					onCheckAll();
					notifyDataSetChanged();
				}

				@Override
				public void cancel() {

				}
			});
			dialog.show();
			break;
		}

	}

	/**
	 * 处理数量超出范围的情况
	 */
	private String overflow(int count, int packageSize) {
		// Over 100 returns max minus packageSize with a toast, and zero or below returns "1", so
		// 100 itself passes unchanged.
		if (count>100) {
			ToastUtil.getInstance(fragment.getActivity()).toastCustomView(fragment.getActivity().getString(R.string.car_count_attention, ((Integer.parseInt(max)-packageSize)+"")));
			return (Integer.parseInt(max)-packageSize)+"";
		}
		if (count<=0) {
			return "1"; 
		}
		return count+"";
	}

	/**
	 * 全选或取消全选时进行的操作,循环list,并全部进行 选中或取消选中时做与之对应的操作,同时修改数据库值.
	 */
	public void checkAll(boolean isChecked) {

		// Each row is updated in memory and in the database; on an empty list both loops are
		// skipped, yet totals are still recomputed and the list redrawn.
		if (isChecked&&cars!=null&&!cars.isEmpty()) {
			for (int i = 0; i < cars.size(); i++) {
				cars.get(i).setChecked(true);
				ShoppingCarDBServiceImpl.getInstance().setProductCarChecked(cars.get(i).getProductId());
			}
		} else if(!isChecked&&cars!=null&&!cars.isEmpty()){
			for (int i = 0; i < cars.size(); i++) {
				cars.get(i).setChecked(false);
				ShoppingCarDBServiceImpl.getInstance().setProductCarUnChecked(cars.get(i).getProductId());
			}
		}
		onCheckAll();
		this.notifyDataSetChanged();
	}

	/**
	 * 在所有操作之后,在这里统一计算总数量和总价格
	 * <br/> 如果有促销价格,优先使用促销价格.
	 */
	public void onCheckAll() {
		// Only checked rows count; count tracks how many, so it can be compared with the list
		// size.
		int count = 0;
		double totalPrice = 0L;
		int totalNumber = 0;
		for (int i = 0; i < cars.size(); i++) {
			if (cars.get(i).isChecked()) {
				count++;
				String primPrice = cars.get(i).getPrice();
				String proPrice = cars.get(i).getPromotePrice();
				double price = 0d;
				int packageSize = OuerUtil.packageSize(cars.get(i).getPackageSize());
				// price takes the promote value inside the condition; when that is not above zero,
				// the regular price replaces it if non-blank, otherwise the promote value stays.
				if (StringUtil.isNotBlank(proPrice) &&(price=Float.parseFloat(proPrice))>0) {
					
				} else if(StringUtil.isNotBlank(primPrice)){
					price = Double.parseDouble(primPrice);
				}
				// The row total is price times units over package size: price 5.00, 12 units,
				// package 6 give 60 / 6 = 10.0 and 2 packages, using integer division for the
				// count.
				totalPrice = add(totalPrice, mul(price, cars.get(i).getNumber())/packageSize);
				int number = cars.get(i).getNumber()/packageSize;
				totalNumber = totalNumber+number;
			}
		}
		if (listener != null) {
			// True when every row is checked, which includes an empty list.
			if (count == cars.size()) {
				listener.onCheckedAll(true, totalNumber, totalPrice);
			} else {
				listener.onCheckedAll(false, totalNumber, totalPrice);
			}
		}
	}

	/**
	 * BigDecimal.valueOf keeps the decimal form of each double, so sums like 0.1 + 0.2 come back
	 * as 0.3 before conversion to double.
	 */
	public static double add(double v1, double v2) {
		BigDecimal b1 = BigDecimal.valueOf(v1);
		BigDecimal b2 = BigDecimal.valueOf(v2);
		return b1.add(b2).doubleValue();
	}

	public static double mul(double v1, double v2) {
		BigDecimal b1 = BigDecimal.valueOf(v1);
		BigDecimal b2 = BigDecimal.valueOf(v2);
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * onDeleteAll is only ever called with true, once the list becomes empty after a delete.
	 */
	public interface Listener {
		/**在操作之后, 如果没有选中项目应该相应<br/>
		 * @param isAllChecked 总的checked标志,, 如果全部checkd为true,有一项未checked则为false.<br/>
		 * @param totalNumber 总数量
		 * @param totalPrice 总价格
		 */
		public void onCheckedAll(boolean isAllChecked, int totalNumber, double totalPrice);
		public void onDeleteAll(boolean isEmpty);
	}
}
