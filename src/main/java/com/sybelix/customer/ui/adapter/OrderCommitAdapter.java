/*
 * Lists the cart entries of an order being placed, one product row per ShoppingCar. The list given
 * to the constructor is used directly and must not be null, since getCount calls size on it. For
 * each entry, getView writes the spec and name, then picks one of two layouts for price and
 * quantity depending on whether a promotional price above zero is set. Finally it loads the
 * product image, or a placeholder when there is no URL.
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
import com.sybelix.customer.utils.OuerUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.util.List;

public class OrderCommitAdapter extends BaseAdapter {

	private Context context;
	private List<ShoppingCar> cars;

	public OrderCommitAdapter(Context context, List<ShoppingCar> cars) {
		super();
		this.context = context;
		this.cars = cars;
	}

	@Override
	public int getCount() {
		return cars.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the ShoppingCar.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_listview_product_common_item, null);
			vHolder.imgProduct1 = (ImageView) convertView.findViewById(R.id.imgProduct1);
			vHolder.tvProductName1 = (TextView) convertView.findViewById(R.id.tvProductName1);
			vHolder.tvProductPrice1 = (TextView) convertView.findViewById(R.id.tvProductPrice1);
			vHolder.tvProductDetail1 = (TextView) convertView.findViewById(R.id.tvProductDetail1);
			vHolder.tvProductNum1 = (TextView) convertView.findViewById(R.id.tvProductNum1);
			vHolder.tvPromotePrice1 = (TextView) convertView.findViewById(R.id.tvPromotePrice1);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		ShoppingCar car = cars.get(position);
		if (car != null) {
			vHolder.tvProductDetail1.setText("规格：" + car.getDetail());
			vHolder.tvProductName1.setText(car.getName());
			String proPrice = car.getPromotePrice();
			// A value of zero or less takes the plain layout; a non-blank promotional price that
			// is not a number makes parseFloat throw NumberFormatException, and nothing here
			// catches it.
			if (StringUtil.isNotBlank(proPrice) && Float.parseFloat(proPrice) > 0) {
				// Promotional layout: the normal price goes through spanDel and is grayed, the
				// promotional price takes the highlight color, and the quantity goes into
				// tvProductNum1.
				vHolder.tvProductPrice1.setText(OuerUtil.spanDel("¥ " + OuerUtil.moneyFormat(car.getPrice(), "0.00")));
				vHolder.tvProductPrice1.setTextColor(context.getResources().getColor(R.color.common_normal_gray));

				vHolder.tvPromotePrice1.setTextColor(context.getResources().getColor(R.color.font_main_inportant));
				vHolder.tvPromotePrice1.setText("¥ " + OuerUtil.moneyFormat(car.getPromotePrice(), "0.00"));
				// 数量
				int number = car.getNumber();

				String packageSize = car.getPackageSize();
				// A blank pack size counts as 1, so the division below leaves the number
				// unchanged.
				if (!StringUtil.isNotBlank(packageSize)) {
					packageSize = "1";
				}

				// Integer division turns units into packs: 12 units with pack size "6" show x 2. A
				// pack size of "0" throws ArithmeticException, and a non-numeric one throws
				// NumberFormatException.
				number = number / Integer.parseInt(packageSize);

				vHolder.tvProductNum1.setText("x " + number);

				vHolder.tvProductNum1.setVisibility(View.VISIBLE);

				vHolder.tvProductNum1.setTextColor(context.getResources().getColor(R.color.common_normal_gray));
			} else {
				// Plain layout: the price is highlighted and tvPromotePrice1 is reused for the
				// quantity, while tvProductNum1 becomes INVISIBLE, which keeps its space so the
				// row does not shift.
				vHolder.tvProductPrice1.setText("¥ " + OuerUtil.moneyFormat(car.getPrice(), "0.00"));
				vHolder.tvProductPrice1.setTextColor(context.getResources().getColor(
						R.color.font_main_inportant));
				String packageSize = car.getPackageSize();
				if (!StringUtil.isNotBlank(packageSize)) {
					packageSize = "1";
				}
				// Division binds tighter than +, so the pack count is appended: 9 units in packs
				// of "3" show x 3.
				vHolder.tvPromotePrice1.setText("x " + car.getNumber() / Integer.parseInt(packageSize));
				vHolder.tvPromotePrice1.setTextColor(context.getResources().getColor(
						R.color.common_normal_gray));

				vHolder.tvProductNum1.setVisibility(View.INVISIBLE);
			}

			String url = car.getImgUrl();

			// Only a null URL gets the placeholder directly; any other value is handed to the
			// singleton ImageLoader.
			if (url == null) {
				vHolder.imgProduct1.setImageResource(R.drawable.photo_small);
			} else {
				ImageLoader.getInstance().displayImage(url, vHolder.imgProduct1);
			}
		}
		return convertView;
	}

	private static class ViewHolder {
		ImageView imgProduct1;
		TextView tvProductName1;
		TextView tvProductDetail1;
		TextView tvProductPrice1;
		TextView tvPromotePrice1;
		TextView tvProductNum1;
	}

}
