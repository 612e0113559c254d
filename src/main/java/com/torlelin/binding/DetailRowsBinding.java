/*
 * Base data binding for a detail block of nine rows, each a LinearLayout with a TextView, that
 * binds a DnsRecordViewModel through the abstract setItem. The constructor copies each argument
 * into a public final field in parameter order. Rows 1 to 8 keep their parameter names, while the
 * ninth row and its text are exposed under other names.
 */
package com.torlelin.binding;

public abstract class DetailRowsBinding extends androidx.databinding.ViewDataBinding {
  protected DetailRowsBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.LinearLayout llRow1, android.widget.LinearLayout llRow2,
      android.widget.LinearLayout llRow3, android.widget.LinearLayout llRow4,
      android.widget.LinearLayout llRow5, android.widget.LinearLayout llRow6,
      android.widget.LinearLayout llRow7, android.widget.LinearLayout llRow8,
      android.widget.LinearLayout llRow9, android.widget.TextView tvText1, android.widget.TextView tvText2,
      android.widget.TextView tvText3, android.widget.TextView tvText4, android.widget.TextView tvText5,
      android.widget.TextView tvText6, android.widget.TextView tvText7, android.widget.TextView tvText8,
      android.widget.TextView tvText9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRow1 = llRow1;
    this.llRow2 = llRow2;
    this.llRow3 = llRow3;
    this.llRow4 = llRow4;
    this.llRow5 = llRow5;
    this.llRow6 = llRow6;
    this.llRow7 = llRow7;
    this.llRow8 = llRow8;
    // The ninth row container is stored in contentLayout, not in an llRow9 field, so code that
    // reaches rows by name must use contentLayout for row 9.
    this.contentLayout = llRow9;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvText6 = tvText6;
    this.tvText7 = tvText7;
    this.tvText8 = tvText8;
    // tvText9 is stored as dataRow. For example, row 5's text is reached as tvText5, but row 9's
    // only as dataRow.
    this.dataRow = tvText9;
  }

  public final android.widget.LinearLayout llRow1;

  public final android.widget.LinearLayout llRow2;

  public final android.widget.LinearLayout llRow3;

  public final android.widget.LinearLayout llRow4;

  public final android.widget.LinearLayout llRow5;

  public final android.widget.LinearLayout llRow6;

  public final android.widget.LinearLayout llRow7;

  public final android.widget.LinearLayout llRow8;

  public final android.widget.LinearLayout contentLayout;

  public final android.widget.TextView tvText1;

  public final android.widget.TextView tvText2;

  public final android.widget.TextView tvText3;

  public final android.widget.TextView tvText4;

  public final android.widget.TextView tvText5;

  public final android.widget.TextView tvText6;

  public final android.widget.TextView tvText7;

  public final android.widget.TextView tvText8;

  /** The ninth text, shown in contentLayout. */
  public final android.widget.TextView dataRow;


  /**
   * Abstract; the concrete binding stores the DnsRecordViewModel in item and decides how it
   * reaches the rows.
   */
  public abstract void setItem(com.torlelin.model.detail.DnsRecordViewModel item);

  protected com.torlelin.model.detail.DnsRecordViewModel item;
}
