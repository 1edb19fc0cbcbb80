// Stand-in for the framework's IEnum (not served by any registry): an enum constant with a text key and value.
package com.we.core.common.enums;

public interface IEnum {

    String key();

    String value();
}
