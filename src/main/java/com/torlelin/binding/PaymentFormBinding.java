/*
 * Abstract binding for a form made of nine LinearLayout sections, nine TextView labels and one
 * button, tied to a protected DnsRecordViewModel. The constructor passes its first three arguments
 * to ViewDataBinding and stores each view under the same name as its argument. Setting the view
 * model is left to subclasses.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.model.detail.DnsRecordViewModel;

public abstract class PaymentFormBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.Button button;
  /**
   * The sections and labels are separate fields rather than arrays, so code that loops over them
   * must name each one.
   */
  public final android.widget.LinearLayout section1;
  public final android.widget.LinearLayout section2;
  public final android.widget.LinearLayout section3;
  public final android.widget.LinearLayout section4;
  public final android.widget.LinearLayout section5;
  public final android.widget.LinearLayout section6;
  public final android.widget.LinearLayout section7;
  public final android.widget.LinearLayout section8;
  public final android.widget.LinearLayout section9;
  public final android.widget.TextView label1;
  public final android.widget.TextView label2;
  public final android.widget.TextView label3;
  public final android.widget.TextView label4;
  public final android.widget.TextView label5;
  public final android.widget.TextView label6;
  public final android.widget.TextView label7;
  public final android.widget.TextView label8;
  public final android.widget.TextView label9;
  /**
   * The field is protected, so only subclasses and code in the same package can read it; no getter
   * is declared here.
   */
  protected DnsRecordViewModel formModel;

  /**
   * The nineteen view arguments before divider are positional and share types, so swapping two
   * sections or two labels compiles but binds the wrong views. The final divider argument gets no
   * field.
   */
  protected PaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button button, android.widget.LinearLayout section1,
      android.widget.LinearLayout section2, android.widget.LinearLayout section3,
      android.widget.LinearLayout section4, android.widget.LinearLayout section5,
      android.widget.LinearLayout section6, android.widget.LinearLayout section7,
      android.widget.LinearLayout section8, android.widget.LinearLayout section9,
      android.widget.TextView label1, android.widget.TextView label2,
      android.widget.TextView label3, android.widget.TextView label4,
      android.widget.TextView label5, android.widget.TextView label6,
      android.widget.TextView label7, android.widget.TextView label8,
      android.widget.TextView label9, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.section5 = section5;
    this.section6 = section6;
    this.section7 = section7;
    this.section8 = section8;
    this.section9 = section9;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
  }

  /**
   * Implementations receive the form model here; the base class never assigns formModel itself.
   */
  public abstract void setViewModel(DnsRecordViewModel formModel);

}
