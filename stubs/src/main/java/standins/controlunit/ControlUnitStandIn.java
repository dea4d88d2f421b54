/*
 * Serves file-defined register values over Modbus TCP through a j2mod process image. The
 * constructor registers each served address at zero, loads the file, then opens the listener; a
 * daemon thread checks the file's modification time every 200 ms, and each reload rewrites every
 * served register, so registers whose lines are removed revert to 0.
 */
package standins.controlunit;

import com.ghgande.j2mod.modbus.slave.ModbusSlave;
import com.ghgande.j2mod.modbus.slave.ModbusSlaveFactory;
import com.ghgande.j2mod.modbus.procimg.SimpleProcessImage;
import com.ghgande.j2mod.modbus.procimg.SimpleRegister;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in of the safety-radar control unit: a Modbus TCP server on a loopback address, port
 * 502, unit 1, serving holding registers 40000-40061 and 41000-41087 from a text file of
 * register=value lines (unlisted registers are 0). The file is read again whenever it changes.
 * Usage: ControlUnitStandIn registerFile [address]
 */
public class ControlUnitStandIn {
    public static final int PORT = 502;
    private final SimpleProcessImage image = new SimpleProcessImage(1);
    private final Path registerFile;
    private final ModbusSlave slave;
    private long lastModified = -1;

    public ControlUnitStandIn(Path registerFile, String address) throws Exception {
        this.registerFile = registerFile;
        for (int register = 40000; register <= 41087; register++) {
            if (isServed(register)) {
                image.addRegister(register, new SimpleRegister(0));
            }
        }
        reloadIfChanged();
        slave = ModbusSlaveFactory.createTCPSlave(InetAddress.getByName(address), PORT, 5, false);
        slave.addProcessImage(1, image);
        slave.open();
        Thread watcher = new Thread(this::watch, "register-file-watcher");
        watcher.setDaemon(true);
        watcher.start();
    }

    public static void main(String[] args) throws Exception {
        String address = args.length > 1 ? args[1] : "127.0.0.1";
        new ControlUnitStandIn(Paths.get(args[0]), address);
        System.out.println("Control unit stand-in serving " + args[0] + " on " + address + ":" + PORT);
        Thread.currentThread().join();
    }

    public void close() {
        ModbusSlaveFactory.close(slave);
    }

    private void watch() {
        while (true) {
            try {
                Thread.sleep(200);
                reloadIfChanged();
            } catch (InterruptedException e) {
                return;
            } catch (IOException | RuntimeException e) {
                System.out.println("Register file not read: " + e.getMessage());
            }
        }
    }

    private static boolean isServed(int register) {
        return register <= 40061 || register >= 41000;
    }

    synchronized void reloadIfChanged() throws IOException {
        long modified = Files.getLastModifiedTime(registerFile).toMillis();
        if (modified == lastModified) {
            return;
        }
        Map<Integer, Integer> values = new HashMap<>();
        for (String line : Files.readAllLines(registerFile)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("=", 2);
            values.put(Integer.parseInt(parts[0].trim()), Integer.decode(parts[1].trim()));
        }
        for (int register = 40000; register <= 41087; register++) {
            if (isServed(register)) {
                image.getRegister(register).setValue(values.getOrDefault(register, 0));
            }
        }
        lastModified = modified;
    }
}
