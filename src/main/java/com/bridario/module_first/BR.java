package com.bridario.module_first;

/**
 * Ids of the data-binding variables in this module's layouts, as DataBinderMapperImpl's
 * InnerBrLookup names them: 0 is "_all" and 1 is "vm".
 */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
