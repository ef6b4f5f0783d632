package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; it holds this app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new bramerex.ru.fitnesskit.DataBinderMapperImpl());
    }
}
