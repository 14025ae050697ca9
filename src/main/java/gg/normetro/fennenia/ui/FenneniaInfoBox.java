/*
 * Draws a top-left RuneLite overlay panel that reports the plugin's session statistics: elapsed
 * time, current task, kills and loot with hourly rates, trip count and run state. Each render
 * pulls live values from the plugin. When debug is on and a target is found, it also adds fight
 * timing rows from the task context. Hourly rates come from scaleToPerHour, which scales a total
 * by the time since the plugin's start instant. All labels and format patterns are read from a
 * static string table that the class builds once at load, after its integer constants are set.
 */
package gg.normetro.fennenia.ui;

import com.google.inject.Inject;

import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.time.Duration;
import java.time.Instant;

import net.runelite.api.NPC;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.runelite.client.util.QuantityFormatter;
import net.unethicalite.api.commons.Time;
import net.unethicalite.client.Static;

import fennenia.tasks.TaskServices;
import fennenia.tasks.TaskContext;

/**
 * Overlay panel whose rows are rebuilt from plugin state on every render call.
 */
public class FenneniaInfoBox extends OverlayPanel {
  private final SquireFenneniaPlugin plugin;
  private SquireFenneniaConfig config;
  private final TaskServices services;
  /**
   * Shared fight state, queried for the target NPC and the tick values shown in the debug rows.
   */
  private final TaskContext fightState;

  /**
   * Guice supplies the plugin, services, fight context and config, and the position is fixed to
   * the top-left corner here.
   */
  @Inject
  public FenneniaInfoBox(SquireFenneniaPlugin plugin, TaskServices services, TaskContext fightState, SquireFenneniaConfig config) {
    this.plugin = plugin;
    this.services = services;
    this.fightState = fightState;
    this.config = config;
    setPosition(OverlayPosition.TOP_LEFT);
  }

  @Override
  public Dimension render(Graphics2D graphics) {
    // Returning null draws nothing for this frame, so no rows are added while painting is off.
    if (plugin.isPaintDisabled()) {
      return null;
    }
    // The border is 10 pixels on each side and the preferred width is 258 pixels; a height of 0
    // lets the panel size itself to its rows.
    panelComponent.setBorder(new Rectangle(10, 10, 10, 10));
    panelComponent.setPreferredSize(new Dimension(258, 0));
    panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(stringTable[0]).build());

    panelComponent.getChildren().add(LineComponent.builder().left(stringTable[1]).right(stringTable[2]).build());
    // Runtime is measured from the plugin's start instant to now on every frame.
    panelComponent.getChildren().add(LineComponent.builder().left(stringTable[3]).right(Time.format(Duration.between(plugin.getStarted(), Instant.now()))).build());

    panelComponent.getChildren().add(LineComponent.builder().left(stringTable[4]).right(plugin.getManager().getCurrentTask()).build());
    // The format pattern receives two arguments: the kill count and its hourly projection.
    panelComponent.getChildren().add(LineComponent.builder().left(stringTable[5]).right(String.format(stringTable[6], plugin.getKillCount(), scaleToPerHour(plugin.getKillCount()))).build());
    // The loot total and its hourly rate are both shortened with RuneScape-style stack notation
    // before being formatted.
    panelComponent.getChildren().add(LineComponent.builder().left(stringTable[7]).right(String.format(stringTable[8], QuantityFormatter.quantityToRSDecimalStack(plugin.getLootTotal()), QuantityFormatter.quantityToRSDecimalStack(scaleToPerHour(plugin.getLootTotal())))).build());

    panelComponent.getChildren().add(LineComponent.builder().left(stringTable[9]).right(String.format(stringTable[10], plugin.getTripCount())).build());

    panelComponent.getChildren().add(LineComponent.builder().left(stringTable[11]).right(String.valueOf(plugin.isRunning())).build());

    // Passes true to findTarget, and the debug rows below appear only when a target comes back and
    // the debug option is on.
    NPC fennenia = this.fightState.findTarget(true);
    if (isNotNull(fennenia) && isNonZero(config.debug() ? 1 : 0)) {
        panelComponent.getChildren().add(LineComponent.builder().left(stringTable[12]).right(String.valueOf(fennenia.getActionFrame())).build());
        // Ticks since the last attack are the current client tick minus the tick stored in the
        // fight context.
        panelComponent.getChildren().add(LineComponent.builder().left(stringTable[13]).right(String.valueOf(Static.getClient().getTickCount() - this.fightState.getLastAttackTick())).build());
        panelComponent.getChildren().add(LineComponent.builder().left(stringTable[14]).right(String.valueOf(this.fightState.getTickCounter())).build());
        panelComponent.getChildren().add(LineComponent.builder().left(stringTable[15]).right(String.valueOf(this.fightState.getPhase())).build());
    }

    return super.render(graphics);
  }

  // Projects a running total to an hourly rate based on the time since start.
  public int scaleToPerHour(int value) {
    Duration d = Duration.between(plugin.getStarted(), Instant.now());
    // A zero elapsed duration would divide by zero, so the rate falls back to 0 in that case.
    if (isZero(d.isZero() ? 1 : 0)) {
      return (int) ((double) value * Duration.ofHours(1).toMillis() / d.toMillis());
    }
    return 0;
  }

  private static String decryptCipherBase64(String cipherText, String seed) {
    try {
      java.security.MessageDigest md = java.security.MessageDigest.getInstance("");
      // The key bytes are the digest of the seed's UTF-8 bytes.
      byte[] keyBytes = md.digest(seed.getBytes(java.nio.charset.StandardCharsets.UTF_8));
      javax.crypto.spec.SecretKeySpec key = new javax.crypto.spec.SecretKeySpec(keyBytes, "");
      javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("");
      // The mode comes from intConstants[4], which holds 2, the value of Cipher.DECRYPT_MODE.
      c.init(intConstants[4], key);
      byte[] decoded = java.util.Base64.getDecoder().decode(cipherText.getBytes(java.nio.charset.StandardCharsets.UTF_8));
      return new String(c.doFinal(decoded), java.nio.charset.StandardCharsets.UTF_8);
    } catch (Exception ex) {
      // Any failure is printed and yields null, so a string table entry can end up null.
      ex.printStackTrace();
      return null;
    }
  }

  private static String decryptDes(String cipherText, String seed) {
    try {
      java.security.MessageDigest md = java.security.MessageDigest.getInstance("");
      byte[] digest = md.digest(seed.getBytes(java.nio.charset.StandardCharsets.UTF_8));
      // The digest is cut to its first 8 bytes (intConstants[10]), which is the key length DES
      // takes.
      byte[] keyBytes = java.util.Arrays.copyOf(digest, intConstants[10]);
      javax.crypto.spec.SecretKeySpec key = new javax.crypto.spec.SecretKeySpec(keyBytes, "DES");
      javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("DES");
      c.init(intConstants[4], key);
      byte[] decoded = java.util.Base64.getDecoder().decode(cipherText.getBytes(java.nio.charset.StandardCharsets.UTF_8));
      return new String(c.doFinal(decoded), java.nio.charset.StandardCharsets.UTF_8);
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * Base64-decodes the input to a UTF-8 string, then XORs each character with a repeating key
   * character.
   */
  private static String decodeXorBase64(String input, String key) {
    String decoded = new String(java.util.Base64.getDecoder().decode(input.getBytes(java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
    StringBuilder result = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int j = 0;
    // The key repeats cyclically, and j % length picks the key character for each position.
    for (char c : decoded.toCharArray()) {
      char k = keyChars[j % keyChars.length];
      result.append((char) (c ^ k));
      j++;
    }
    return String.valueOf(result);
  }

  private static boolean isNotNull(Object o) {
    return o != null;
  }

  private static boolean isNonZero(int value) {
    return value != 0;
  }

  private static boolean isZero(int value) {
    return value == 0;
  }

  /**
   * Holds small integers used for the cipher mode, the DES key length and the string table size,
   * and must be filled before the table.
   */
  private static int[] intConstants;

  private static String[] stringTable;

  static {
    initIntConstants();
    initStringTable();
  }

  private static void initIntConstants() {
    int[] __rawInt = new int[18];
    __rawInt[0] = 10;
    __rawInt[1] = 258;
    __rawInt[2] = 0;
    __rawInt[3] = 1;
    __rawInt[4] = 2;
    __rawInt[5] = 3;
    __rawInt[6] = 4;
    __rawInt[7] = 5;
    __rawInt[8] = 6;
    __rawInt[9] = 7;
    __rawInt[10] = 8;
    __rawInt[11] = 9;
    __rawInt[12] = 11;
    __rawInt[13] = 12;
    __rawInt[14] = 13;
    __rawInt[15] = 14;
    __rawInt[16] = 15;
    __rawInt[17] = 16;
    intConstants = __rawInt;
  }

  private static void initStringTable() {
    // The table has 16 slots (intConstants[17]), and render indexes them from 0 to 15.
    stringTable = new String[intConstants[17]];
    stringTable[0] = decryptCipherBase64("", "");
    stringTable[1] = decryptDes("", "");
    stringTable[2] = decryptCipherBase64("", "");
    stringTable[3] = decryptCipherBase64("", "");
    stringTable[4] = decryptDes("", "");
    stringTable[5] = decryptCipherBase64("", "");
    stringTable[6] = decryptCipherBase64("", "");
    stringTable[7] = decodeXorBase64("", "");
    stringTable[8] = decryptCipherBase64("", "");
    stringTable[9] = decryptDes("", "");
    stringTable[10] = decryptDes("", "");
    stringTable[11] = decodeXorBase64("", "");
    stringTable[12] = decodeXorBase64("", "");
    stringTable[13] = decodeXorBase64("", "");
    stringTable[14] = decryptCipherBase64("", "");
    stringTable[15] = decryptCipherBase64("", "");
  }

  private static boolean isLessThan(int a, int b) {
    return a < b;
  }

}
