/*
 * Installs an APK as root by running pm install -r through a su shell, which replaces any
 * installed copy. Success is judged by the shell's error output: the install counts as failed when
 * that text contains "Failure".
 */
package com.velteto.Tools;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class SilentInstall {

    /**
     * 静默安装
     */
    public boolean install(String apkPath) {

        boolean result;

        Process process = null;
        String msg;
        BufferedReader errorResult = null;
        DataOutputStream os = null;

        // 路径用单引号包裹，防止被shell解析
        String command = "pm install -r '" + String.valueOf(apkPath).replace("'", "'\\''") + "'\n";
        try {
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());

            byte[] bytes = command.getBytes(Charset.forName("utf-8"));//确保不会出现乱码
            os.write(bytes);
            os.flush();
            // Sending exit ends the root shell, letting waitFor return.
            os.writeBytes("exit\n");
            os.flush();

            // Blocks until the shell ends, and only then reads its error output.
            process.waitFor();

            //取得命令的错误输出流
            msg = "";
            String line = null;
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            while ((line = errorResult.readLine()) != null) {
                msg += line;
            }
            // Any error text without "Failure", including none at all, counts as success.
            if (msg.contains("Failure")) {
                result = false;
            } else {
                result = true;
            }

        } catch (Exception e) {
            // Any exception, including one thrown when su cannot be started, gives false.
            result = false;

            System.out.println("++++++++++++++++++++++" + e);

        } finally {

            try {
                if (os != null) {
                    os.close();
                }
                if (errorResult != null) {
                    errorResult.close();
                }

            } catch (IOException e) {

                System.out.println("++++++++++++++++++++++" + e);

            }
        }
        return result;
    }
}
