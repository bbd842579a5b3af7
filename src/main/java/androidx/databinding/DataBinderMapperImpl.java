package androidx.databinding;

/**
 * The class the data-binding compiler generates for the app: the data-binding runtime's
 * DataBindingUtil loads it by this name and asks it for every binding. It merges the app's own
 * mapper (which lists the data-binding adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.normelix.HelloFinSurv.HelloFinDataBinderMapper());
  }
}
