// Stand-in for the app-level mapper the data-binding compiler generates: DataBindingUtil loads it by this name,
// and it registers the app module's mapper (com.sybelix.customer.DataBinderMapperImpl) and its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sybelix.customer.DataBinderMapperImpl());
    }
}
