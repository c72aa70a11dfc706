/*
 * Keeps the observable shopping cart state: select-all and edit flags, address text, selected
 * count, total price and a loading flag.
 */
package com.melnevik.ec.ui.state;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.ViewModelLiveData;

import java.util.HashSet;
import java.util.Set;

public class ShoppingCartViewModel extends ViewModel {

    public final ObservableBoolean allSelected = new ObservableBoolean(false);
    public final ObservableBoolean editMode = new ObservableBoolean();
    public final ObservableField<String> addressText = new ObservableField<>();
    public final ObservableInt selectedCount = new ObservableInt();
    public final ObservableField<String> totalPrice = new ObservableField<>();

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
    /**
     * Raw HashSet of selected ids, so duplicates collapse to one entry.
     */
    public final Set selectedIds = new HashSet();
    public final ViewModelLiveData shopCartRepo = new ViewModelLiveData();
}
