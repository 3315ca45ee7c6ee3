// Stand-in for androidx.databinding.DataBinderMapperImpl (generated in the app): the app's merged mapper that DataBindingUtil uses.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // com.zendaren.rights.DataBinderMapperImpl, loaded by name; it brings module_first's and the libraries' mappers.
        addMapper("com.zendaren.rights");
    }
}
