/*
 * One consulta as MainActivity reads it from a Firestore document: the document id, the patient's
 * id and name, the day as "dd/MM/yyyy", the time as "HH:mm", the status and the reason. Any field
 * can be null when the document lacks it. Only the patient name can be changed after construction.
 */
package com.example.medcuida.pro.models;

public class Consulta {
    private String id;
    private String pacienteId;
    private String pacienteNome;
    private String data;
    /**
     * Kept as "HH:mm" text; MainActivity sorts and matches slots by this exact string.
     */
    private String hora;
    /**
     * Free text such as "Aceite" or "Rejeitada"; MainActivity compares it without case, and null
     * means pending.
     */
    private String status;
    private String motivo;

    public Consulta(String id, String pacienteId, String pacienteNome, String data, String hora, String status, String motivo) {
        this.id = id;
        this.pacienteId = pacienteId;
        this.pacienteNome = pacienteNome;
        this.data = data;
        this.hora = hora;
        this.status = status;
        this.motivo = motivo;
    }

    public String getId() {
        return id;
    }

    public String getPacienteId() {
        return pacienteId;
    }

    public String getPacienteNome() {
        return pacienteNome;
    }

    public void setPacienteNome(String pacienteNome) {
        this.pacienteNome = pacienteNome;
    }

    public String getData() {
        return data;
    }

    public String getHora() {
        return hora;
    }

    public String getStatus() {
        return status;
    }

    public String getMotivo() {
        return motivo;
    }
}
