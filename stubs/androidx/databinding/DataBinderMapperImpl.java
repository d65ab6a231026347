// Stand-in for the class that the data binding compiler generates for an app: the mapper that
// DataBindingUtil instantiates, which merges the app's own mapper (com.norletix.go_app
// .DataBinderMapperImpl, which in turn lists the libraries' mappers as its dependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norletix.go_app.DataBinderMapperImpl());
  }
}
