/*
 * Variant of FloorAdProvider for the newcomer floor type. It supplies the floor's newcomer list as
 * the ad list, or null when the floor has no spaces, and inherits the parent's layout and binding.
 */
package app.ui.provider;

import com.melnevik.ec.data.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.FloorItemType;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

public class NewcomerProvider extends FloorAdProvider {
    public NewcomerProvider(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    List getAdList(FloorData data){
        if (data.getSpaces() != null) {
            return data.getSpaces().getNewcomerList();
        }
        return null;
    }

    @Override
    public int getItemViewType() {
        return FloorItemType.FLOOR_ITEM_TYPE_NEW_CUSTOMER;
    }
}
