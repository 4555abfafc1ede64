package androidx.databinding;

import com.ralvozo.koolive.LayoutDataBinderMapper;

/**
 * The mapper that DataBindingUtil loads by this name, which the data-binding compiler would
 * generate: it adds the app's layout mapper (and, through it, the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private on purpose: DataBindingUtil, in this same package, is what constructs it.
     */
    DataBinderMapperImpl() {
        addMapper(new LayoutDataBinderMapper());
    }
}
