package androidx.databinding;

/**
 * DataBindingUtil (databinding-runtime 9.0.0) loads this class by name. It registers the app's
 * mapper; MergedDataBinderMapper adds that mapper's collectDependencies() too (the data-binding
 * adapters' own androidx.databinding.library.baseAdapters.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torlelin.DataBinderMapperImpl());
    }
}
