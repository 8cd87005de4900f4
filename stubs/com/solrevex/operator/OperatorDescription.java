// Stands in for the host's description of an operator.
package com.solrevex.operator;

public class OperatorDescription {
}
