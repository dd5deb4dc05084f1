/*
 * Parcelable navigation request made of a path, a Bundle of parameters and an int of flag bits.
 * create(path) starts with an empty bundle, while create(path, params) stores the given bundle
 * itself. The put methods write into that bundle and return this, so calls can be chained. The
 * Parcel constructor reads the fields back in the same order that writeToParcel writes them.
 */
package net.zenvevik.app.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import net.zenvevik.core.util.Flags;

public class NavSpec implements Parcelable {
  private final String path;
  private final Bundle params;
  private int flags = 0;

  public static NavSpec create(String path) {
    return new NavSpec(path, new Bundle());
  }

  public static NavSpec create(String path, Bundle params) {
    return new NavSpec(path, params);
  }

  public static final Creator<NavSpec> CREATOR = new Creator<NavSpec>() {
    @Override public NavSpec createFromParcel(Parcel in) {
      return new NavSpec(in);
    }

    @Override public NavSpec[] newArray(int size) {
      return new NavSpec[size];
    }
  };

  private NavSpec(Parcel in) {
    this.path = in.readString();
    // The class loader lets Parcelable values stored in the bundle be rebuilt.
    this.params = in.readBundle(getClass().getClassLoader());
    // Reads in the same order as writeToParcel: string, bundle, int. Changing one side without the
    // other corrupts the restored NavSpec.
    this.flags = in.readInt();
  }

  private NavSpec(String path, Bundle params) {
    this.path = path;
    // If null params are passed, every put method later throws.
    this.params = params;
  }

  public String getPath() {
    return path;
  }

  public Bundle getParams() {
    return params;
  }

  public boolean hasFlag(int flag) {
    return Flags.has(flags, flag);
  }

  public NavSpec addFlags(int flag) {
    flags = Flags.add(flags, flag);
    return this;
  }

  public NavSpec putInt(String key, int value) {
    params.putInt(key, value);
    return this;
  }

  public NavSpec putLong(String key, long value) {
    params.putLong(key, value);
    return this;
  }

  public NavSpec putString(String key, String value) {
    params.putString(key, value);
    return this;
  }

  public NavSpec putBoolean(String key, boolean value) {
    params.putBoolean(key, value);
    return this;
  }

  public NavSpec putFloat(String key, float value) {
    params.putFloat(key, value);
    return this;
  }

  public NavSpec putDouble(String key, double value) {
    params.putDouble(key, value);
    return this;
  }

  public NavSpec putParcelable(String key, Parcelable value) {
    params.putParcelable(key, value);
    return this;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(path);
    dest.writeBundle(params);
    // The parameter named flags hides the field, so this.flags is needed to write the navigation
    // flags rather than the parcel write flags.
    dest.writeInt(this.flags);
  }
}
