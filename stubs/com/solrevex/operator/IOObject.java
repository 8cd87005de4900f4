// Stands in for the host's type of what passes between operators.
package com.solrevex.operator;

public interface IOObject {
}
