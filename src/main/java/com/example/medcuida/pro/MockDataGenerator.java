/*
 * Fills Firestore with sample data for a given doctor: 15 doctor records, plus 15 patients
 * assigned to that doctor, each with 3 accepted appointments and 5 medications. Each doctor map is
 * added to both "medicos" and "utilizadores", and patients go to "utilizadores". Appointments and
 * medications are written only from the patient add's success callback, because they need the
 * patient's generated id. All writes use add with auto ids and nothing is awaited or checked, so
 * every call creates a new set of documents.
 */
package com.example.medcuida.pro;

import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class MockDataGenerator {

    public static void generate(String currentMedicoId, String currentMedicoNome) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Random random = new Random();

        // The loops below index nomesMedicos, nomesPacientes and horasConsulta directly by 0..14,
        // so each needs at least 15 entries.
        String[] nomesMedicos = {
                "Dr. Carlos Ribeiro", "Dra. Sofia Martins", "Dr. Miguel Costa",
                "Dra. Joana Silva", "Dr. Rui Santos", "Dra. Beatriz Oliveira",
                "Dr. Pedro Ferreira", "Dra. Marta Sousa", "Dr. Tiago Gomes",
                "Dra. Inês Rodrigues", "Dr. Nuno Alves", "Dra. Carolina Lima",
                "Dr. André Pereira", "Dra. Diana Mendes", "Dr. Hugo Carvalho"
        };

        String[] especialidades = {
                "Cardiologia", "Dermatologia", "Pediatria", "Neurologia",
                "Ortopedia", "Oftalmologia", "Psiquiatria", "Ginecologia",
                "Urologia", "Endocrinologia"
        };

        String[] nomesPacientes = {
                "João Silva", "Maria Santos", "Ana Rita", "José Ferreira",
                "Manuel Costa", "António Sousa", "Rosa Martins", "Teresa Oliveira",
                "Francisco Gomes", "Luísa Rodrigues", "Carlos Alves", "Isabel Lima",
                "Paulo Pereira", "Catarina Mendes", "Rui Carvalho"
        };

        String[] nomesMedicamentos = {
                "Paracetamol 500mg", "Ibuprofeno 400mg", "Amoxicilina 875mg",
                "Omeprazol 20mg", "Aspirina 100mg", "Loratadina 10mg",
                "Metformina 850mg", "Losartana 50mg", "Simvastatina 20mg", "Diazepam 5mg"
        };

        String[] horasConsulta = {
                "09:00", "09:20", "09:40", "10:00", "10:20", "10:40",
                "11:00", "11:20", "11:40", "14:00", "14:20", "14:40",
                "15:00", "15:20", "15:40"
        };

        // 1. Gerar Médicos
        for (int i = 0; i < 15; i++) {
            String mNome = nomesMedicos[i];
            Map<String, Object> medico = new HashMap<>();
            medico.put("tipo", "medico");
            medico.put("nome_completo", mNome);
            medico.put("email", mNome.split(" ")[1].toLowerCase() + "@clinica.pt");
            medico.put("especialidade", especialidades[random.nextInt(especialidades.length)]);
            // Two separate add calls give the two copies different auto ids; they are not linked
            // by id.
            db.collection("medicos").add(medico);
            db.collection("utilizadores").add(medico);
        }

        // 2. Gerar Pacientes, Consultas e Medicamentos
        for (int i = 0; i < 15; i++) {
            // Copied into a final local so the asynchronous callback can use it for the hour
            // rotation.
            final int index = i;
            String pNome = nomesPacientes[i];
            String hora = horasConsulta[i];

            Map<String, Object> paciente = new HashMap<>();
            paciente.put("tipo", "paciente");
            paciente.put("nome_completo", pNome);
            paciente.put("email", pNome.split(" ")[0].toLowerCase() + i + "@teste.pt");
            paciente.put("medico_responsavel", currentMedicoId);
            paciente.put("sexo", random.nextBoolean() ? "Masculino" : "Feminino");

            db.collection("utilizadores").add(paciente).addOnSuccessListener(docRef -> {
                String pId = docRef.getId();

                // Gerar 3 consultas para cada paciente:
                for (int j = 0; j < 3; j++) {
                    Calendar cal = Calendar.getInstance();
                    // j = 0 stays today, j = 1 is tomorrow and j = 2 is seven days ahead;
                    // Calendar.add rolls over month and year ends.
                    if (j == 1) cal.add(Calendar.DAY_OF_MONTH, 1); // Amanhã
                    if (j == 2) cal.add(Calendar.DAY_OF_MONTH, 7); // Próxima Semana

                    // Formatted as dd/MM/yyyy; the month gets +1 because Calendar months are
                    // zero-based.
                    String dataJ = String.format(Locale.getDefault(), "%02d/%02d/%d",
                            cal.get(Calendar.DAY_OF_MONTH),
                            cal.get(Calendar.MONTH) + 1,
                            cal.get(Calendar.YEAR));

                    Map<String, Object> consulta = new HashMap<>();
                    consulta.put("pacienteId", pId);
                    consulta.put("pacienteNome", pNome);
                    consulta.put("medicoId", currentMedicoId);
                    consulta.put("data", dataJ);
                    // Rotates through the slots and wraps at the end, e.g. patient index 14 with j
                    // = 2 gives (14 + 2) % 15 = 1, the second slot.
                    consulta.put("hora", horasConsulta[(index + j) % horasConsulta.length]);
                    consulta.put("status", "Aceite");
                    // The "type" field holds the doctor name passed in, or "Consulta" when none is
                    // given.
                    consulta.put("type", currentMedicoNome != null ? currentMedicoNome : "Consulta");
                    db.collection("consultas").add(consulta);
                }

                // Gerar 5 medicamentos para este paciente
                for (int m = 0; m < 5; m++) {
                    Map<String, Object> med = new HashMap<>();
                    med.put("pacienteId", pId);
                    // Drawn independently each time, so a patient can get the same medication more
                    // than once.
                    med.put("nome", nomesMedicamentos[random.nextInt(nomesMedicamentos.length)]);
                    med.put("dosagem", "1 comp");
                    med.put("frequencia", "8/8 horas");
                    med.put("duracao", "10 dias");
                    db.collection("medicamentos").add(med);
                }

                // hora is slot i, the same slot the j = 0 appointment uses.
                Log.d("MockData", "Gerado paciente " + pNome + ", consulta às " + hora + " e medicamentos.");
            });
        }
    }
}
