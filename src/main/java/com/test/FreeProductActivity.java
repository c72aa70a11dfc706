/*
 * Test screen for the free-product table. Pressing the first button inserts a FreeProduct with pid
 * "2" and free flag "0" through the database service singleton, then reads every row back and logs
 * the count and the first row's pid. The second button's handler is empty.
 */
package com.test;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.FreeProduct;
import com.sybelix.customer.system.global.OuerApplication;

import java.util.List;

import net.tsz.afinal.db.service.FreeProductDBService;
import net.tsz.afinal.db.service.impl.FreeProductDBServiceImpl;

public class FreeProductActivity  extends Activity {
	FreeProductDBService instance = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_free_product);
		findViewById(R.id.btn_i).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OuerApplication.getInstance();
				instance = FreeProductDBServiceImpl.getInstance();
				FreeProduct fp = new FreeProduct();
				fp.setFreeFlag("0");
				fp.setPid("2");
				instance.insertPreeProducg(fp);
				List<FreeProduct> fps = instance.getAllFreeProduct();
				// Guards get(0) so that a null or empty result logs nothing instead of throwing.
				if(fps != null && !fps.isEmpty()){
					Log.d("sybelix", "fps.size: " + fps.size()+ " fps[0] "+fps.get(0).getPid());
				}
			}
		});
		findViewById(R.id.btn_f).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
	}
}
