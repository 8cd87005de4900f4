// Stands in for the host's main window; no window is shown.
package com.solrevex.gui;

public class MainFrame {
}
