/*
 * Binding class for the _autobind_template layout, declaring the variables item and onClick but
 * storing neither of them. The constructor maps the root view, clears its tag, records the root
 * tag and calls invalidateAll so a rebind is requested. executeBindings only reads and resets the
 * dirty flags under the lock, so hasPendingBindings returns false afterwards. The static inflate
 * overloads either go through DataBindingUtil or inflate the layout directly and pass the view to
 * bind, which checks the layout tag before constructing.
 */
package net.zenvevik.autobind.databinding;

public class AutobindTemplateBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
   * any rebind runs.
   */
  private long mDirtyFlags = -1L;
  private final android.view.View boundView;

  public AutobindTemplateBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Asks for one binding slot; slot 0 holds the root view, which is why boundView is read from
    // index 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.boundView = (android.view.View) bindings[0];
    this.boundView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flag that stands for all variables, so the next rebind is full.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, including the 0x4 set by invalidateAll, counts as pending until
        // executeBindings zeroes it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns true for the item and onClick ids even though nothing is stored; any other id
    // returns false so callers know the variable is not part of this layout.
    switch(variableId) {
        case net.zenvevik.autobind.BR.item :
        case net.zenvevik.autobind.BR.onClick :
        break;
        default :
          variableSet = false;
            break;
    }
    return variableSet;
  }

  /**
   * The setters discard their argument and the getters always return null.
   */
  public void setItem(java.lang.Object Item) {
  }
  public java.lang.Object getItem() {
    return null;
  }
  public void setOnClick(android.view.View.OnClickListener onClick) {
  }
  public android.view.View.OnClickListener getOnClick() {
    return null;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one synchronized block, so a concurrent invalidateAll
        // is not lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
  public static net.zenvevik.autobind.databinding.AutobindTemplateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static net.zenvevik.autobind.databinding.AutobindTemplateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
      return android.databinding.DataBindingUtil.<net.zenvevik.autobind.databinding.AutobindTemplateBinding>inflate(inflater, net.zenvevik.autobind.R.layout._autobind_template, root, attachToRoot, bindingComponent);
  }
  public static net.zenvevik.autobind.databinding.AutobindTemplateBinding inflate(android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static net.zenvevik.autobind.databinding.AutobindTemplateBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
      // Inflates without a parent and then goes through bind, so the layout tag check still
      // applies.
      return bind(inflater.inflate(net.zenvevik.autobind.R.layout._autobind_template, null, false), bindingComponent);
  }
  public static net.zenvevik.autobind.databinding.AutobindTemplateBinding bind(android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static net.zenvevik.autobind.databinding.AutobindTemplateBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
      // Only a view tagged "layout/_autobind_template_0" is accepted; a missing or different tag
      // throws RuntimeException with the tag in the message.
      if (!"layout/_autobind_template_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new net.zenvevik.autobind.databinding.AutobindTemplateBinding(bindingComponent, view);
  }
}
