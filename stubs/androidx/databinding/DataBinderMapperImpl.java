// Stands in for the class the data-binding compiler generates into every app: DataBindingUtil
// loads it by this exact name and it hands on to the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torlania.java.DataBinderMapperImpl());
    }
}
